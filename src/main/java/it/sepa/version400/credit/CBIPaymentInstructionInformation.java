/*
 * JAXB binding for one payment instruction: the debtor with its account and agent, the requested
 * execution date, and the list of credit transfers it pays out. Every element is required, and
 * propOrder fixes the output sequence from PmtInfId through CdtTrfTxInf. Each scalar field has a
 * plain getter and setter. The transaction list has no setter and is created by its getter on
 * first use, so callers attach transactions by adding them to the list that getter returns.
 */
package it.sepa.version400.credit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIPaymentInstructionInformation", propOrder = {
    "pmtInfId",
    "pmtMtd",
    "pmtTpInf",
    "reqdExctnDt",
    "dbtr",
    "dbtrAcct",
    "dbtrAgt",
    "chrgBr",
    "cdtTrfTxInf"
})
public class CBIPaymentInstructionInformation {

    @XmlElement(name = "PmtInfId", required = true)
    protected String pmtInfId;
    // PmtMtd and ChrgBr are enums bound with the schema type string, so each is written as a text
    // value.
    @XmlElement(name = "PmtMtd", required = true)
    @XmlSchemaType(name = "string")
    protected PaymentMethod3Code pmtMtd;
    @XmlElement(name = "PmtTpInf", required = true)
    protected CBIPaymentTypeInformation1 pmtTpInf;
    // Bound as the schema type date, whereas the header's CreDtTm is bound as dateTime.
    @XmlElement(name = "ReqdExctnDt", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar reqdExctnDt;
    @XmlElement(name = "Dbtr", required = true)
    protected CBIPartyIdentification4 dbtr;
    @XmlElement(name = "DbtrAcct", required = true)
    protected CBICashAccount2 dbtrAcct;
    @XmlElement(name = "DbtrAgt", required = true)
    protected CBIBranchAndFinancialInstitutionIdentification2 dbtrAgt;
    @XmlElement(name = "ChrgBr", required = true)
    @XmlSchemaType(name = "string")
    protected CBIChargeBearerTypeCode chrgBr;
    // A repeating element: each item in the list becomes one CdtTrfTxInf element, in list order.
    @XmlElement(name = "CdtTrfTxInf", required = true)
    protected List<CBICreditTransferTransactionInformation> cdtTrfTxInf;

    public String getPmtInfId() {
        return pmtInfId;
    }

    public void setPmtInfId(String value) {
        this.pmtInfId = value;
    }

    public PaymentMethod3Code getPmtMtd() {
        return pmtMtd;
    }

    public void setPmtMtd(PaymentMethod3Code value) {
        this.pmtMtd = value;
    }

    public CBIPaymentTypeInformation1 getPmtTpInf() {
        return pmtTpInf;
    }

    public void setPmtTpInf(CBIPaymentTypeInformation1 value) {
        this.pmtTpInf = value;
    }

    public XMLGregorianCalendar getReqdExctnDt() {
        return reqdExctnDt;
    }

    public void setReqdExctnDt(XMLGregorianCalendar value) {
        this.reqdExctnDt = value;
    }

    public CBIPartyIdentification4 getDbtr() {
        return dbtr;
    }

    public void setDbtr(CBIPartyIdentification4 value) {
        this.dbtr = value;
    }

    public CBICashAccount2 getDbtrAcct() {
        return dbtrAcct;
    }

    public void setDbtrAcct(CBICashAccount2 value) {
        this.dbtrAcct = value;
    }

    public CBIBranchAndFinancialInstitutionIdentification2 getDbtrAgt() {
        return dbtrAgt;
    }

    public void setDbtrAgt(CBIBranchAndFinancialInstitutionIdentification2 value) {
        this.dbtrAgt = value;
    }

    public CBIChargeBearerTypeCode getChrgBr() {
        return chrgBr;
    }

    public void setChrgBr(CBIChargeBearerTypeCode value) {
        this.chrgBr = value;
    }

    // Creates the list on the first call and returns that same list on every later call, so adding
    // to it changes what is marshalled. If no caller ever runs this getter, the field stays null
    // and no CdtTrfTxInf element is written.
    public List<CBICreditTransferTransactionInformation> getCdtTrfTxInf() {
        if (cdtTrfTxInf == null) {
            cdtTrfTxInf = new ArrayList<CBICreditTransferTransactionInformation>();
        }
        return this.cdtTrfTxInf;
    }

}
