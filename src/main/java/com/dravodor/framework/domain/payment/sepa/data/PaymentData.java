/*
 * Mutable bean that describes one transaction in SEPA data; a PaymentInfoData collects these in
 * its payments list. It does no validation: the amount, IBAN, BIC and identifiers are stored
 * exactly as given, so any schema rules are left to whoever fills it.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.math.BigDecimal;

/**
 * One transfer or debit of a payment block; mandate data only for debits.
 */
public class PaymentData {

    /**
     * The end-to-end id and the instruction id are separate fields, and setting one does not fill
     * the other.
     */
    private String paymentEndToEndID;
    private String paymentInstrID;
    /**
     * BigDecimal keeps the exact decimal amount, so 10.50 stays 10.50 instead of becoming a binary
     * approximation. No scale or sign is enforced here.
     */
    private BigDecimal amount;
    private String currencyCode;
    private String iban;
    private String bic;
    /**
     * The counterparty of this transaction, kept apart from the block's own partyData in
     * PaymentInfoData.
     */
    private PartyData partyData;
    private String purpose;
    private String deviatingOwner;
    private String unstructuredRemittanceInfoID;
    /**
     * Stays null unless set, and this class does not require it for any transaction.
     */
    private MandateData mandateData;

    public String getPaymentEndToEndID() {
        return paymentEndToEndID;
    }

    public void setPaymentEndToEndID(String paymentEndToEndID) {
        this.paymentEndToEndID = paymentEndToEndID;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getBic() {
        return bic;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public PartyData getPartyData() {
        return partyData;
    }

    public void setPartyData(PartyData partyData) {
        this.partyData = partyData;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getDeviatingOwner() {
        return deviatingOwner;
    }

    public void setDeviatingOwner(String deviatingOwner) {
        this.deviatingOwner = deviatingOwner;
    }

    public String getUnstructuredRemittanceInfoID() {
        return unstructuredRemittanceInfoID;
    }

    public void setUnstructuredRemittanceInfoID(String unstructuredRemittanceInfoID) {
        this.unstructuredRemittanceInfoID = unstructuredRemittanceInfoID;
    }

    public MandateData getMandateData() {
        return mandateData;
    }

    public void setMandateData(MandateData mandateData) {
        this.mandateData = mandateData;
    }

    public String getPaymentInstrID() {
        return paymentInstrID;
    }

    public void setPaymentInstrID(String paymentInstrID) {
        this.paymentInstrID = paymentInstrID;
    }
}
