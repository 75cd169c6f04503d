/*
 * An invoice transaction whose kind is held in a final field and which manages its own reversal.
 * Cancelling goes through createCancelTransaction, which builds a reversal with the private
 * constructor and links the two transactions both ways in mReverseTransaction.
 * getReverseTransactionBase returns that link, reading the reversal by its stored oid when it is
 * not yet in memory. deleteCancelTransaction relies on that lookup, and
 * checkPersonalAccountAndVoucherType ties the kind to a customer or a supplier account.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.exception.BusinessDomainException;

/**
 * An invoice or credit note of type INVOICE_RECEIVABLE (sales: its personal account entry is on a
 * customer) or INVOICE_PAYABLE (purchase: on a supplier).
 */
public class InvoiceReceivableOrPayableTransaction extends InvoiceTransaction {

    /**
     * Fixed at construction; the cancel constructor copies it, so a reversal always has the kind
     * of the transaction it reverses.
     */
    private final TransactionType mTransactionType;
    /**
     * On a cancelled transaction this is its reversal; on a reversal it is the cancelled
     * transaction. It is null until it is created, linked or read lazily.
     */
    private InvoiceTransaction mReverseTransaction;

    public InvoiceReceivableOrPayableTransaction(TransactionType transactionType, AccountingCompany company, int transactionPersistencyType) {
        super(company, transactionPersistencyType);
        mTransactionType = transactionType;
    }

    public InvoiceReceivableOrPayableTransaction(TransactionType transactionType, boolean readOnly, int transactionPersistencyType) {
        super(readOnly, transactionPersistencyType);
        mTransactionType = transactionType;
    }

    /**
     * Reached only from createCancelTransaction. The back-link means the reversal's
     * getReverseTransactionBase returns toCancel at once, without reading it.
     */
    private InvoiceReceivableOrPayableTransaction(InvoiceReceivableOrPayableTransaction toCancel, CancelData cancelData) throws BusinessDomainException {
        super(toCancel, cancelData);
        mTransactionType = toCancel.mTransactionType;
        mReverseTransaction = toCancel;
    }

    @Override
    public TransactionType getTransactionType() {
        return mTransactionType;
    }

    @Override
    protected void createCancelTransaction(CancelData cancelData) throws BusinessDomainException {
        // makeSaveable enlists the new reversal to be saved.
        mReverseTransaction = new InvoiceReceivableOrPayableTransaction(this, cancelData);
        mReverseTransaction.makeSaveable();
    }

    /** The cancel transaction is deleted with the cancelled one, in the same way of processing. */
    @Override
    protected void deleteCancelTransaction() throws BusinessDomainException {
        // Going through the getter means a reversal that is not yet in memory is first read by its
        // oid.
        NominalTransactionBase reverse = getReverseTransactionBase();
        // Copying the flag means an automatic deletion of this transaction also deletes its
        // reversal as automatic processing.
        reverse.setIsAutomaticProcessing(getIsAutomaticProcessing());
        reverse.destroy();
    }

    @Override
    public NominalTransactionBase getReverseTransactionBase() {
        // The read happens only once; afterwards the cached object is returned.
        if (mReverseTransaction == null && getOidReverseTransaction() != null) {
            mReverseTransaction = (InvoiceTransaction) NominalTransactionBasePersistencyManager.getTransaction(getOidReverseTransaction());
        }
        return mReverseTransaction;
    }

    @Override
    protected void checkPersonalAccountAndVoucherType() throws BusinessDomainException {
        PersonalAccount personalAccount = getPersonalAccountEntry().getPersonalAccount();
        // A receivable needs a customer account and a payable needs a supplier account; for
        // example, a payable on a customer-only account throws with that account's code.
        if (isInvoiceReceivableTransaction() ? !personalAccount.isCustomer() : !personalAccount.isSupplier()) {
            throw TransactionExceptionMapper.makeWrongPersonalAccountDomainException(personalAccount.getCode());
        }
    }
}
