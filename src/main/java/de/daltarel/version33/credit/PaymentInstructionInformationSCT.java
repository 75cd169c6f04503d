/*
 * Binds an XML block of twelve elements: scalar fields, nested objects and a repeating list of
 * transaction entries. Field access lets JAXB fill and read the protected fields directly, and
 * propOrder fixes the element order on output. Accessors pass only references, so nested objects
 * and the list stay shared with the caller.
 */
package de.daltarel.version33.credit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder must name every bound field exactly; renaming a field without updating this list makes
 * JAXB reject the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentInstructionInformationSCT", propOrder = {
    "pmtInfId",
    "pmtMtd",
    "btchBookg",
    "nbOfTxs",
    "ctrlSum",
    "pmtTpInf",
    "reqdExctnDt",
    "dbtr",
    "dbtrAcct",
    "dbtrAgt",
    "chrgBr",
    "cdtTrfTxInf"
})
public class PaymentInstructionInformationSCT {

    @XmlElement(name = "PmtInfId", required = true)
    protected String pmtInfId;
    // PaymentMethodSCTCode has only TRF, so this field holds TRF or null.
    @XmlElement(name = "PmtMtd", required = true)
    @XmlSchemaType(name = "string")
    protected PaymentMethodSCTCode pmtMtd;
    // A Boolean rather than a boolean, so that null leaves BtchBookg out of the output.
    @XmlElement(name = "BtchBookg")
    protected Boolean btchBookg;
    // Held as text and not derived from cdtTrfTxInf; whatever the caller sets, such as "2" after
    // adding two entries, is written unchanged.
    @XmlElement(name = "NbOfTxs")
    protected String nbOfTxs;
    // Not summed from the entries either; BigDecimal keeps the scale it was given, so 10.50 is
    // written with both decimals.
    @XmlElement(name = "CtrlSum")
    protected BigDecimal ctrlSum;
    @XmlElement(name = "PmtTpInf")
    protected PaymentTypeInformationSCT1 pmtTpInf;
    // Declared as xs:date, so only the date part of the calendar is meant to be written.
    @XmlElement(name = "ReqdExctnDt", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar reqdExctnDt;
    @XmlElement(name = "Dbtr", required = true)
    protected PartyIdentificationSEPA2 dbtr;
    @XmlElement(name = "DbtrAcct", required = true)
    protected CashAccountSEPA1 dbtrAcct;
    @XmlElement(name = "DbtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt;
    @XmlElement(name = "ChrgBr")
    @XmlSchemaType(name = "string")
    protected ChargeBearerTypeSEPACode chrgBr;
    // Each list entry is written as one CdtTrfTxInf element, in list order.
    @XmlElement(name = "CdtTrfTxInf", required = true)
    protected List<CreditTransferTransactionInformationSCT> cdtTrfTxInf;

    public String getPmtInfId() {
        return pmtInfId;
    }

    public void setPmtInfId(String value) {
        this.pmtInfId = value;
    }

    public PaymentMethodSCTCode getPmtMtd() {
        return pmtMtd;
    }

    public void setPmtMtd(PaymentMethodSCTCode value) {
        this.pmtMtd = value;
    }

    public Boolean getBtchBookg() {
        return btchBookg;
    }

    public void setBtchBookg(Boolean value) {
        this.btchBookg = value;
    }

    public String getNbOfTxs() {
        return nbOfTxs;
    }

    public void setNbOfTxs(String value) {
        this.nbOfTxs = value;
    }

    public BigDecimal getCtrlSum() {
        return ctrlSum;
    }

    public void setCtrlSum(BigDecimal value) {
        this.ctrlSum = value;
    }

    public PaymentTypeInformationSCT1 getPmtTpInf() {
        return pmtTpInf;
    }

    public void setPmtTpInf(PaymentTypeInformationSCT1 value) {
        this.pmtTpInf = value;
    }

    public XMLGregorianCalendar getReqdExctnDt() {
        return reqdExctnDt;
    }

    public void setReqdExctnDt(XMLGregorianCalendar value) {
        this.reqdExctnDt = value;
    }

    public PartyIdentificationSEPA2 getDbtr() {
        return dbtr;
    }

    public void setDbtr(PartyIdentificationSEPA2 value) {
        this.dbtr = value;
    }

    public CashAccountSEPA1 getDbtrAcct() {
        return dbtrAcct;
    }

    public void setDbtrAcct(CashAccountSEPA1 value) {
        this.dbtrAcct = value;
    }

    public BranchAndFinancialInstitutionIdentificationSEPA3 getDbtrAgt() {
        return dbtrAgt;
    }

    public void setDbtrAgt(BranchAndFinancialInstitutionIdentificationSEPA3 value) {
        this.dbtrAgt = value;
    }

    public ChargeBearerTypeSEPACode getChrgBr() {
        return chrgBr;
    }

    public void setChrgBr(ChargeBearerTypeSEPACode value) {
        this.chrgBr = value;
    }

    // Creates the list on the first call, so callers never get null, and returns it live; with no
    // setter, adding through this list is the only way to fill it from Java.
    public List<CreditTransferTransactionInformationSCT> getCdtTrfTxInf() {
        if (cdtTrfTxInf == null) {
            cdtTrfTxInf = new ArrayList<CreditTransferTransactionInformationSCT>();
        }
        return this.cdtTrfTxInf;
    }

}
