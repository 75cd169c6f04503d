/*
 * JAXB-bound institution identification with two optional elements, BIC then Othr, bound through
 * the fields.
 */
package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentificationSEPA3", propOrder = {
    "bic",
    "othr"
})
public class FinancialInstitutionIdentificationSEPA3 {

    // Optional, like Othr below, so either element, both or neither may be set.
    @XmlElement(name = "BIC")
    protected String bic;
    @XmlElement(name = "Othr")
    protected OthrIdentification othr;

    public String getBIC() {
        return bic;
    }

    public void setBIC(String value) {
        this.bic = value;
    }

    public OthrIdentification getOthr() {
        return othr;
    }

    public void setOthr(OthrIdentification value) {
        this.othr = value;
    }

}
