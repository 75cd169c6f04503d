/*
 * Enum bound to PaymentMethod3Code with the single constant TRA, marshalled by name.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PaymentMethod3Code")
@XmlEnum
public enum PaymentMethod3Code {

    TRA;

}
