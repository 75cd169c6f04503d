/*
 * XML enumeration whose only bindable value is the name TRF.
 */
package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PaymentMethodSCTCode")
@XmlEnum
public enum PaymentMethodSCTCode {

    TRF;

}
