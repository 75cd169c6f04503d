package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * A down payment request settled by a final invoice (table dpreqopenitem_T): the request, the
 * date and financial year it is settled in, and the down payment invoice posted for it, if any.
 */
public class DownPaymentRequestOpenItem extends PersistentObject {

    InvoiceTransaction mFinalInvoice;
    OpenItem mDownPaymentRequest;
    String mOidInvoiceTransaction;
    Date mTransactionDate;
    FinancialYear mFinancialYear;
    int mSortNo;

    DownPaymentRequestOpenItem(boolean readOnly) {
        super(readOnly);
    }

    /** The request settled by the final invoice on that date in that financial year. */
    DownPaymentRequestOpenItem(InvoiceTransaction finalInvoice, OpenItem downPaymentRequest, Date transactionDate,
            FinancialYear financialYear) {
        mFinalInvoice = finalInvoice;
        mDownPaymentRequest = downPaymentRequest;
        mTransactionDate = transactionDate;
        mFinancialYear = financialYear;
    }

    @Override
    protected void load() {
    }

    @Override
    protected void saveImpl() {
        DownPaymentRequestOpenItemPersistencyManager.save(this);
    }

    @Override
    protected void destroyImpl() {
        DownPaymentRequestOpenItemPersistencyManager.delete(this);
    }

    public OpenItem getDownPaymentRequest() {
        return mDownPaymentRequest;
    }

    /** The down payment invoice posted for the request, null where there is none. */
    public InvoiceTransaction getInvoiceTransaction() {
        return mOidInvoiceTransaction == null ? null
                : (InvoiceTransaction) NominalTransactionBasePersistencyManager.getTransaction(mOidInvoiceTransaction);
    }

    public int getSortNo() {
        return mSortNo;
    }

    public void setSortNo(int sortNo) {
        mSortNo = sortNo;
    }
}
