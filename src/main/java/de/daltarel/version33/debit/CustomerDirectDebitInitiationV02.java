/*
 * Binds a group header followed by a repeating list of payment-information blocks, in the order
 * propOrder fixes; JAXB reads and writes the fields directly.
 */
package de.daltarel.version33.debit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerDirectDebitInitiationV02", propOrder = {
    "grpHdr",
    "pmtInf"
})
public class CustomerDirectDebitInitiationV02 {

    @XmlElement(name = "GrpHdr", required = true)
    protected GroupHeaderSDD grpHdr;
    @XmlElement(name = "PmtInf", required = true)
    protected List<PaymentInstructionInformationSDD> pmtInf;

    public GroupHeaderSDD getGrpHdr() {
        return grpHdr;
    }

    public void setGrpHdr(GroupHeaderSDD value) {
        this.grpHdr = value;
    }

    // Created on the first call and returned live, so callers add blocks through it; each entry
    // becomes one PmtInf element.
    public List<PaymentInstructionInformationSDD> getPmtInf() {
        if (pmtInf == null) {
            pmtInf = new ArrayList<PaymentInstructionInformationSDD>();
        }
        return this.pmtInf;
    }

}
