package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.transfer.domain.accounting.transaction.TransferCostingSplit;
import com.dravodor.transfer.domain.accounting.transaction.TransferNLEntry;
import com.dravodor.transfer.domain.accounting.transaction.TransferTransaction;

import java.math.BigDecimal;

/**
 * The transferred entry on a customer or supplier, with its open item and, for instalments by
 * amount, the open items of the instalments.
 */
public class TransferPersonalAccountEntry extends TransferNLEntry {

    private final TransferOpenItem mOpenItem;
    private TransferOpenItem[] mInstalmentOIs;
    private String[] mAnalysisCodes;
    private boolean mIsDownPayment;
    private String mDownPaymentTaxCodeID;
    private BigDecimal mDownPaymentDiscountAmount;

    public TransferPersonalAccountEntry(TransferTransaction transaction, boolean isDebit, BigDecimal baseAmount,
            BigDecimal foreignAmount, String description, TransferOpenItem openItem) {
        super(transaction, null, isDebit, baseAmount, foreignAmount, new TransferCostingSplit[0]);
        setDescription(description);
        mOpenItem = openItem;
    }

    public TransferOpenItem getOpenItem() {
        return mOpenItem;
    }

    /** The transaction where it is an invoice, else null. */
    public TransferInvoice getInvoice() {
        return getTransaction() instanceof TransferInvoice ? (TransferInvoice) getTransaction() : null;
    }

    public TransferOpenItem[] getInstalmentOIs() {
        return mInstalmentOIs;
    }

    public void setInstalmentOIs(TransferOpenItem[] instalmentOIs) {
        mInstalmentOIs = instalmentOIs;
    }

    public String[] getAnalysisCodes() {
        return mAnalysisCodes;
    }

    public void setAnalysisCodes(String[] analysisCodes) {
        mAnalysisCodes = analysisCodes;
    }

    public boolean getIsDownPayment() {
        return mIsDownPayment;
    }

    /** Makes the entry a down payment with the import code of its tax code (null for none) and its discount. */
    public void setDownPayment(String downPaymentTaxCodeID, BigDecimal downPaymentDiscountAmount) {
        mIsDownPayment = true;
        mDownPaymentTaxCodeID = downPaymentTaxCodeID;
        mDownPaymentDiscountAmount = downPaymentDiscountAmount;
    }

    public String getDownPaymentTaxCodeID() {
        return mDownPaymentTaxCodeID;
    }

    public BigDecimal getDownPaymentDiscountAmount() {
        return mDownPaymentDiscountAmount;
    }
}
