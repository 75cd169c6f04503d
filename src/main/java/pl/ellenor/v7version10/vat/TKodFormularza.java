/*
 * JAXB enum with the single constant JPK_VAT, written to XML under its own name.
 */
package pl.ellenor.v7version10.vat;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TKodFormularza")
@XmlEnum
public enum TKodFormularza {

    JPK_VAT;

}
