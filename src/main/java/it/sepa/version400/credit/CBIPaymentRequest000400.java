/*
 * JAXB binding of CBIPaymentRequest.00.04.00 as a GrpHdr element followed by a PmtInf element.
 * With FIELD access JAXB reads and writes the two fields directly, and propOrder fixes that order
 * on output.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIPaymentRequest.00.04.00", propOrder = {
    "grpHdr",
    "pmtInf"
})
public class CBIPaymentRequest000400 {

    // Marked required, yet the setter accepts null and nothing in this class checks it.
    @XmlElement(name = "GrpHdr", required = true)
    protected CBIGroupHeader grpHdr;
    @XmlElement(name = "PmtInf", required = true)
    protected CBIPaymentInstructionInformation pmtInf;

    public CBIGroupHeader getGrpHdr() {
        return grpHdr;
    }

    public void setGrpHdr(CBIGroupHeader value) {
        this.grpHdr = value;
    }

    public CBIPaymentInstructionInformation getPmtInf() {
        return pmtInf;
    }

    public void setPmtInf(CBIPaymentInstructionInformation value) {
        this.pmtInf = value;
    }

}
