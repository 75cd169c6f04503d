/*
 * JAXB enum mapping the schema type TDowoduSprzedazy onto constants RO, WEW and FP.
 */
package pl.ellenor.v7version10.vat;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TDowoduSprzedazy")
@XmlEnum
public enum TDowoduSprzedazy {

    RO, WEW, FP;

}
