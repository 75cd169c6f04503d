/*
 * Binds one transaction entry of eight elements: an identifier, an amount, a nested block, several
 * party and account objects, and optional remittance text. JAXB uses field access, so the
 * protected fields are what gets filled and written, and propOrder fixes their output order.
 * Accessors pass only references, so nested objects stay shared with whoever set them.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder, not the order in which fields are declared, decides element order, and it must name
 * all eight fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransactionInformationSDD", propOrder = {
    "pmtId",
    "instdAmt",
    "drctDbtTx",
    "dbtrAgt",
    "dbtr",
    "dbtrAcct",
    "ultmtDbtr",
    "rmtInf"
})
public class DirectDebitTransactionInformationSDD {

    // Required in the schema, yet the setter accepts null, and JAXB simply omits a null element
    // unless validation is switched on.
    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentificationSEPA pmtId;
    @XmlElement(name = "InstdAmt", required = true)
    protected ActiveOrHistoricCurrencyAndAmountSEPA instdAmt;
    // Nests the MndtRltdInf block through DirectDebitTransactionSDD.
    @XmlElement(name = "DrctDbtTx", required = true)
    protected DirectDebitTransactionSDD drctDbtTx;
    @XmlElement(name = "DbtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt;
    @XmlElement(name = "Dbtr", required = true)
    protected PartyIdentificationSEPA2 dbtr;
    // Uses CashAccountSEPA2, unlike CdtrAcct in PaymentInstructionInformationSDD, which uses
    // CashAccountSEPA1.
    @XmlElement(name = "DbtrAcct", required = true)
    protected CashAccountSEPA2 dbtrAcct;
    // Optional, like RmtInf below; null omits it from the output.
    @XmlElement(name = "UltmtDbtr")
    protected PartyIdentificationSEPA1 ultmtDbtr;
    @XmlElement(name = "RmtInf")
    protected RemittanceInformationSEPA1Choice rmtInf;

    public PaymentIdentificationSEPA getPmtId() {
        return pmtId;
    }

    public void setPmtId(PaymentIdentificationSEPA value) {
        this.pmtId = value;
    }

    public ActiveOrHistoricCurrencyAndAmountSEPA getInstdAmt() {
        return instdAmt;
    }

    public void setInstdAmt(ActiveOrHistoricCurrencyAndAmountSEPA value) {
        this.instdAmt = value;
    }

    public DirectDebitTransactionSDD getDrctDbtTx() {
        return drctDbtTx;
    }

    public void setDrctDbtTx(DirectDebitTransactionSDD value) {
        this.drctDbtTx = value;
    }

    public BranchAndFinancialInstitutionIdentificationSEPA3 getDbtrAgt() {
        return dbtrAgt;
    }

    public void setDbtrAgt(BranchAndFinancialInstitutionIdentificationSEPA3 value) {
        this.dbtrAgt = value;
    }

    public PartyIdentificationSEPA2 getDbtr() {
        return dbtr;
    }

    public void setDbtr(PartyIdentificationSEPA2 value) {
        this.dbtr = value;
    }

    public CashAccountSEPA2 getDbtrAcct() {
        return dbtrAcct;
    }

    public void setDbtrAcct(CashAccountSEPA2 value) {
        this.dbtrAcct = value;
    }

    public PartyIdentificationSEPA1 getUltmtDbtr() {
        return ultmtDbtr;
    }

    public void setUltmtDbtr(PartyIdentificationSEPA1 value) {
        this.ultmtDbtr = value;
    }

    public RemittanceInformationSEPA1Choice getRmtInf() {
        return rmtInf;
    }

    public void setRmtInf(RemittanceInformationSEPA1Choice value) {
        this.rmtInf = value;
    }

}
