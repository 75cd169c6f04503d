/*
 * JAXB root content of a credit transfer initiation: one required group header followed by a list
 * of payment instruction blocks, in the order given by propOrder.
 */
package de.daltarel.version33.credit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerCreditTransferInitiationV03", propOrder = {
    "grpHdr",
    "pmtInf"
})
public class CustomerCreditTransferInitiationV03 {

    @XmlElement(name = "GrpHdr", required = true)
    protected GroupHeaderSCT grpHdr;
    @XmlElement(name = "PmtInf", required = true)
    protected List<PaymentInstructionInformationSCT> pmtInf;

    public GroupHeaderSCT getGrpHdr() {
        return grpHdr;
    }

    public void setGrpHdr(GroupHeaderSCT value) {
        this.grpHdr = value;
    }

    // The list is created on first call and returned live; with no setter, callers add entries to
    // it, and the result is never null.
    public List<PaymentInstructionInformationSCT> getPmtInf() {
        if (pmtInf == null) {
            pmtInf = new ArrayList<PaymentInstructionInformationSCT>();
        }
        return this.pmtInf;
    }

}
