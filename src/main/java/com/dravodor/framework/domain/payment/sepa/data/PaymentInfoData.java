/*
 * Mutable bean for one block of transactions that share an execution date, the company account and
 * the block-level codes. It owns a live list of PaymentData, filled by adding to getPayments().
 * The transaction count and control sum are stored separately and are not derived from that list
 * here, so whoever fills the block sets them.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One payment block: the company's account and the payments executed together.
 */
public class PaymentInfoData {

    private String paymentInfoID;
    private Date requestedExecutionDate;
    /**
     * Set by the caller, not counted from payments. For example, three added payments leave it at
     * 0 until setNumberOfTransactions(3) is called.
     */
    private int numberOfTransactions;
    /**
     * Likewise set by hand. With payments of 10.00 and 5.50, it stays null until
     * setControlSum(15.50) is called.
     */
    private BigDecimal controlSum;
    private PartyData partyData;
    private String companyIban;
    private String companyBic;
    private String bankSortingCode;
    private String categoryPurpose;
    /**
     * The enum restricts this to the listed codes; null means none was chosen.
     */
    private SepaLocalInstrumentTypeEnum sepaLocalInstrumentType;
    private SepaSequenceTypeEnum sequenceType;
    /**
     * Final and created empty, so getPayments never returns null and the block keeps the same list
     * for its whole life; there is no setter.
     */
    private final List<PaymentData> payments = new ArrayList<PaymentData>();

    public String getPaymentInfoID() {
        return paymentInfoID;
    }

    public void setPaymentInfoID(String paymentInfoID) {
        this.paymentInfoID = paymentInfoID;
    }

    public Date getRequestedExecutionDate() {
        return requestedExecutionDate;
    }

    public void setRequestedExecutionDate(Date requestedExecutionDate) {
        this.requestedExecutionDate = requestedExecutionDate;
    }

    public int getNumberOfTransactions() {
        return numberOfTransactions;
    }

    public void setNumberOfTransactions(int numberOfTransactions) {
        this.numberOfTransactions = numberOfTransactions;
    }

    public BigDecimal getControlSum() {
        return controlSum;
    }

    public void setControlSum(BigDecimal controlSum) {
        this.controlSum = controlSum;
    }

    public PartyData getPartyData() {
        return partyData;
    }

    public void setPartyData(PartyData partyData) {
        this.partyData = partyData;
    }

    public String getCompanyIban() {
        return companyIban;
    }

    public void setCompanyIban(String companyIban) {
        this.companyIban = companyIban;
    }

    public String getCompanyBic() {
        return companyBic;
    }

    public void setCompanyBic(String companyBic) {
        this.companyBic = companyBic;
    }

    public String getCategoryPurpose() {
        return categoryPurpose;
    }

    public void setCategoryPurpose(String categoryPurpose) {
        this.categoryPurpose = categoryPurpose;
    }

    public SepaLocalInstrumentTypeEnum getSepaLocalInstrumentType() {
        return sepaLocalInstrumentType;
    }

    public void setSepaLocalInstrumentType(SepaLocalInstrumentTypeEnum sepaLocalInstrumentType) {
        this.sepaLocalInstrumentType = sepaLocalInstrumentType;
    }

    public SepaSequenceTypeEnum getSequenceType() {
        return sequenceType;
    }

    public void setSequenceType(SepaSequenceTypeEnum sequenceType) {
        this.sequenceType = sequenceType;
    }

    /**
     * Returns the list itself, not a copy; adding to it is how payments enter the block.
     */
    public List<PaymentData> getPayments() {
        return payments;
    }

    public String getBankSortingCode() {
        return bankSortingCode;
    }

    public void setBankSortingCode(String bankSortingCode) {
        this.bankSortingCode = bankSortingCode;
    }
}
