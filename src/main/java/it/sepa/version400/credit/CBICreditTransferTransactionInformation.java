/*
 * JAXB binding for one credit transfer inside a payment instruction. Field access binds the
 * protected fields directly. propOrder fixes the element sequence PmtId, PmtTpInf, Amt, Cdtr,
 * CdtrAcct, UltmtCdtr, RmtInf, whatever order the setters are called in. Four elements are marked
 * required and three are optional. The required flag shapes the schema that JAXB generates, but
 * during marshalling a null field is simply left out.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBICreditTransferTransactionInformation", propOrder = {
    "pmtId",
    "pmtTpInf",
    "amt",
    "cdtr",
    "cdtrAcct",
    "ultmtCdtr",
    "rmtInf"
})
public class CBICreditTransferTransactionInformation {

    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification1 pmtId;
    @XmlElement(name = "PmtTpInf")
    protected CBIPaymentTypeInformation2 pmtTpInf;
    // AmountMapper.toCBIAmountType1 builds values of this type from an amount and a currency code.
    @XmlElement(name = "Amt", required = true)
    protected CBIAmountType1 amt;
    @XmlElement(name = "Cdtr", required = true)
    protected CBIPartyIdentification3 cdtr;
    @XmlElement(name = "CdtrAcct", required = true)
    protected CBICashAccount1 cdtrAcct;
    // Uses the same CBIPartyIdentification3 type as Cdtr, so values from
    // PartyMapper.getCBIPartyIdentification3 fit either element.
    @XmlElement(name = "UltmtCdtr")
    protected CBIPartyIdentification3 ultmtCdtr;
    @XmlElement(name = "RmtInf")
    protected RemittanceInformation5 rmtInf;

    public PaymentIdentification1 getPmtId() {
        return pmtId;
    }

    public void setPmtId(PaymentIdentification1 value) {
        this.pmtId = value;
    }

    public CBIPaymentTypeInformation2 getPmtTpInf() {
        return pmtTpInf;
    }

    public void setPmtTpInf(CBIPaymentTypeInformation2 value) {
        this.pmtTpInf = value;
    }

    public CBIAmountType1 getAmt() {
        return amt;
    }

    public void setAmt(CBIAmountType1 value) {
        this.amt = value;
    }

    public CBIPartyIdentification3 getCdtr() {
        return cdtr;
    }

    public void setCdtr(CBIPartyIdentification3 value) {
        this.cdtr = value;
    }

    public CBICashAccount1 getCdtrAcct() {
        return cdtrAcct;
    }

    public void setCdtrAcct(CBICashAccount1 value) {
        this.cdtrAcct = value;
    }

    public CBIPartyIdentification3 getUltmtCdtr() {
        return ultmtCdtr;
    }

    public void setUltmtCdtr(CBIPartyIdentification3 value) {
        this.ultmtCdtr = value;
    }

    public RemittanceInformation5 getRmtInf() {
        return rmtInf;
    }

    public void setRmtInf(RemittanceInformation5 value) {
        this.rmtInf = value;
    }

}
