/*
 * JAXB enum for schema type TDowoduZakupu. There is no XmlEnumValue, so each constant's name,
 * including VAT_RR, is its XML value.
 */
package pl.ellenor.v7version10.vat;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TDowoduZakupu")
@XmlEnum
public enum TDowoduZakupu {

    MK, VAT_RR, WEW;

}
