/*
 * Binds a mandate account identification that can carry an IBAN, an Othr generic identification,
 * or both. Elements are written in that order, and null fields are left out.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountIdentificationSEPAMandate", propOrder = {
    "iban",
    "othr"
})
public class AccountIdentificationSEPAMandate {

    // Both fields are optional and independent. Setting one never clears the other, so whether
    // only one of them is present is up to the caller.
    @XmlElement(name = "IBAN")
    protected String iban;
    @XmlElement(name = "Othr")
    protected GenericAccountIdentificationSEPA othr;

    public String getIBAN() {
        return iban;
    }

    public void setIBAN(String value) {
        this.iban = value;
    }

    public GenericAccountIdentificationSEPA getOthr() {
        return othr;
    }

    public void setOthr(GenericAccountIdentificationSEPA value) {
        this.othr = value;
    }

}
