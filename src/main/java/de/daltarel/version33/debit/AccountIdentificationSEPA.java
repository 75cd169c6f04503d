/*
 * Binds a debit-side account identification that consists only of an IBAN string, written as the
 * IBAN element.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountIdentificationSEPA", propOrder = {
    "iban"
})
public class AccountIdentificationSEPA {

    // Declared required; the setter does no format or null check, so the IBAN text is written
    // exactly as set.
    @XmlElement(name = "IBAN", required = true)
    protected String iban;

    public String getIBAN() {
        return iban;
    }

    public void setIBAN(String value) {
        this.iban = value;
    }

}
