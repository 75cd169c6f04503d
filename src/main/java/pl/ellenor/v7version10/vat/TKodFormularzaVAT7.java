/*
 * JAXB enum whose single constant VAT_7 reads and writes as the XML value VAT-7, since a hyphen
 * cannot appear in a Java name.
 */
package pl.ellenor.v7version10.vat;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TKodFormularzaVAT7")
@XmlEnum
public enum TKodFormularzaVAT7 {

    @XmlEnumValue("VAT-7")
    VAT_7;

}
