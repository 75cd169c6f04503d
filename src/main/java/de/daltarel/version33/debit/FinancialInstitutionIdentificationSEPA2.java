/*
 * Binds a financial institution identification consisting only of a mandatory BIC string element.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentificationSEPA2", propOrder = {
    "bic"
})
public class FinancialInstitutionIdentificationSEPA2 {

    // The BIC text is stored and written exactly as given; no length or format check happens here.
    @XmlElement(name = "BIC", required = true)
    protected String bic;

    public String getBIC() {
        return bic;
    }

    public void setBIC(String value) {
        this.bic = value;
    }

}
