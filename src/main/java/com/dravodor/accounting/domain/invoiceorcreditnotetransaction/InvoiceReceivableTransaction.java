package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.exception.BusinessDomainException;

/**
 * A sales invoice or credit note: its personal account entry is on a customer.
 */
public class InvoiceReceivableTransaction extends InvoiceTransaction {

    private InvoiceTransaction mReverseTransaction;

    public InvoiceReceivableTransaction(Batch batch, int transactionPersistencyType) throws BusinessDomainException {
        super(batch, transactionPersistencyType);
    }

    public InvoiceReceivableTransaction(AccountingCompany company, int transactionPersistencyType) {
        super(company, transactionPersistencyType);
    }

    public InvoiceReceivableTransaction(boolean readOnly, int transactionPersistencyType) {
        super(readOnly, transactionPersistencyType);
    }

    public InvoiceReceivableTransaction(String objectid, int version, int transactionPersistencyType) {
        super(objectid, version, transactionPersistencyType);
    }

    private InvoiceReceivableTransaction(InvoiceReceivableTransaction toCancel, CancelData cancelData) throws BusinessDomainException {
        super(toCancel, cancelData);
        mReverseTransaction = toCancel;
    }

    @Override
    public TransactionType getTransactionType() {
        return TransactionType.INVOICE_RECEIVABLE;
    }

    @Override
    protected void createCancelTransaction(CancelData cancelData) throws BusinessDomainException {
        mReverseTransaction = new InvoiceReceivableTransaction(this, cancelData);
        mReverseTransaction.makeSaveable();
    }

    /** The cancel transaction is deleted with the cancelled one, in the same way of processing. */
    @Override
    protected void deleteCancelTransaction() throws BusinessDomainException {
        NominalTransactionBase reverse = getReverseTransactionBase();
        reverse.setIsAutomaticProcessing(getIsAutomaticProcessing());
        reverse.destroy();
    }

    @Override
    public NominalTransactionBase getReverseTransactionBase() {
        if (mReverseTransaction == null && getOidReverseTransaction() != null) {
            mReverseTransaction = (InvoiceTransaction) NominalTransactionBasePersistencyManager.getTransaction(getOidReverseTransaction());
        }
        return mReverseTransaction;
    }

    @Override
    protected void checkPersonalAccountAndVoucherType() throws BusinessDomainException {
        PersonalAccount personalAccount = getPersonalAccountEntry().getPersonalAccount();
        if (!personalAccount.isCustomer()) {
            throw TransactionExceptionMapper.makeWrongPersonalAccountDomainException(personalAccount.getCode());
        }
    }
}
