/*
 * Moves the links between final invoices and the down payment requests they settle between
 * DownPaymentRequestOpenItem objects and table rows, through one DAO bean. Reading builds
 * read-only objects for one invoice. It resolves each request and financial year at once, but
 * keeps the down payment invoice only as an objectid. save writes a freshly initialized row filled
 * from the object's fields. delete removes a row by objectid and version under the session's user
 * code.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.persistency.dpreqopenitem.DpreqopenitemContainer;
import com.dravodor.accounting.persistency.dpreqopenitem.IDpreqopenitemDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads and writes the down payment requests settled by final invoices in dpreqopenitem_T.
 */
public class DownPaymentRequestOpenItemPersistencyManager {

    private static final IDpreqopenitemDao dao = UtilitiesManager.getBean("dpreqopenitemDao", IDpreqopenitemDao.class);

    /** The requests settled by the invoice by sort number. */
    public static DownPaymentRequestOpenItem[] getDownPaymentRequestOpenItems(InvoiceTransaction invoice) {
        // Only rows of this invoice's objectid, in ascending sortno order; an invoice without rows
        // gives an empty array.
        DpreqopenitemContainer[] rows = dao.getRows(new Order[] {Order.asc("sortno")}, Restrictions.eq("oidinvoice", invoice.getObjectid()));
        DownPaymentRequestOpenItem[] items = new DownPaymentRequestOpenItem[rows.length];
        for (int i = 0; i < rows.length; i++) {
            DpreqopenitemContainer c = rows[i];
            // The constructor's flag is readOnly, so every object read here is built read-only.
            items[i] = new DownPaymentRequestOpenItem(true);
            items[i].mFinalInvoice = invoice;
            items[i].mDownPaymentRequest = OpenItemPersistencyManager.getOpenItem(c.oiddownpayreq);
            // Kept as an objectid; getInvoiceTransaction loads the transaction only when asked,
            // and a null stays null.
            items[i].mOidInvoiceTransaction = c.oidinvoicetransact;
            items[i].mTransactionDate = c.transactiondate;
            // A row without a financial year gives a null year rather than a lookup.
            items[i].mFinancialYear = c.oidfinancialyear == null ? null : FinancialYearPersistencyManager.getFinancialYear(c.oidfinancialyear);
            items[i].mSortNo = c.sortno;
            // The objectid and row stamp tie the object to the row it was read from, which delete
            // addresses by objectid and version.
            items[i].setObjectid(c.getObjectid());
            PersistentObjectUtils.takeRowStamp(items[i], c);
        }
        return items;
    }

    static void save(DownPaymentRequestOpenItem item) {
        // Every column of the new row is filled from the object; nothing is read back from the
        // stored row first.
        DpreqopenitemContainer c = dao.getInitializedInstance();
        // Both the final invoice and the request must be set, since a null one throws at
        // getObjectid.
        c.oidinvoice = item.mFinalInvoice.getObjectid();
        c.oiddownpayreq = item.mDownPaymentRequest.getObjectid();
        c.oidinvoicetransact = item.mOidInvoiceTransaction;
        c.transactiondate = item.mTransactionDate;
        // A null financial year is written as a null objectid, the same case that reading maps
        // back to null.
        c.oidfinancialyear = PersistentObjectUtils.getObjectidForContainer(item.mFinancialYear);
        c.sortno = item.mSortNo;
        PersistentObjectUtils.writeRow(dao, item, c);
    }

    static void delete(DownPaymentRequestOpenItem item) {
        // The version passed is the one the object holds, taken from the session's user context
        // together with the user code.
        dao.delete(SessionContext.getInstance().getSession().getUserCode(), item.getObjectid(), item.getVersion());
    }
}
