/*
 * Binds a wrapper whose only child is the required MndtRltdInf block, which JAXB reads and writes
 * through the field.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransactionSDD", propOrder = {
    "mndtRltdInf"
})
public class DirectDebitTransactionSDD {

    // Null here omits MndtRltdInf entirely on output, since this class performs no validation.
    @XmlElement(name = "MndtRltdInf", required = true)
    protected MandateRelatedInformationSDD mndtRltdInf;

    public MandateRelatedInformationSDD getMndtRltdInf() {
        return mndtRltdInf;
    }

    public void setMndtRltdInf(MandateRelatedInformationSDD value) {
        this.mndtRltdInf = value;
    }

}
