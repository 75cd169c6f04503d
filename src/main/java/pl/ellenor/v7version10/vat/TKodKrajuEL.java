/*
 * JAXB enum with the single constant EL; value and fromValue convert it to and from its name.
 */
package pl.ellenor.v7version10.vat;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TKodKrajuEL")
@XmlEnum
public enum TKodKrajuEL {

    EL;

    public String value() {
        return name();
    }

    public static TKodKrajuEL fromValue(String v) {
        return valueOf(v);
    }

}
