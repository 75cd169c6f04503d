/*
 * Binds a financial institution reference made of one mandatory FinInstnId element whose content
 * is a FinancialInstitutionIdentificationSEPA3.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BranchAndFinancialInstitutionIdentificationSEPA3", propOrder = {
    "finInstnId"
})
public class BranchAndFinancialInstitutionIdentificationSEPA3 {

    // Declared required in the schema mapping; this class only stores the reference and performs
    // no check of its own.
    @XmlElement(name = "FinInstnId", required = true)
    protected FinancialInstitutionIdentificationSEPA3 finInstnId;

    public FinancialInstitutionIdentificationSEPA3 getFinInstnId() {
        return finInstnId;
    }

    public void setFinInstnId(FinancialInstitutionIdentificationSEPA3 value) {
        this.finInstnId = value;
    }

}
