/*
 * Holds a transferred invoice-type transaction. TransferTransaction keeps the company and date;
 * this class adds four flags fixed at construction, for a credit note, a down payment request, a
 * final invoice, and whether the instalment amounts are imported one by one.
 */
package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.transfer.domain.accounting.transaction.TransferTransaction;

import java.util.Date;

/**
 * A transferred invoice, credit note or down payment request.
 */
public class TransferInvoice extends TransferTransaction {

    /**
     * All flags are final, so the kind of an invoice cannot change after it is built.
     */
    private final boolean mIsCreditnote;
    private final boolean mIsDownPaymentRequest;
    private final boolean mIsFinalInvoice;
    private final boolean mImportIndividualInstalment;

    public TransferInvoice(String companyID, Date transactionDate, boolean isCreditnote, boolean isDownPaymentRequest,
            boolean isFinalInvoice, boolean importIndividualInstalment) {
        super(companyID, transactionDate);
        mIsCreditnote = isCreditnote;
        mIsDownPaymentRequest = isDownPaymentRequest;
        mIsFinalInvoice = isFinalInvoice;
        mImportIndividualInstalment = importIndividualInstalment;
    }

    public boolean getIsCreditnote() {
        return mIsCreditnote;
    }

    public boolean isDownPaymentRequest() {
        return mIsDownPaymentRequest;
    }

    /** Whether the invoice settles down payments. */
    public boolean isFinalInvoice() {
        return mIsFinalInvoice;
    }

    /** Whether the instalment amounts are imported one by one. */
    public boolean getImportIndividualInstalment() {
        return mImportIndividualInstalment;
    }
}
