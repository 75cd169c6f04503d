package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.exception.BusinessDomainException;

import java.util.Date;

/**
 * Settles down payment requests by a final invoice and hands them back.
 */
public class DownPaymentRequestPostingManager {

    /** One new settled request per down payment request, enlisted to be saved. */
    public static DownPaymentRequestOpenItem[] postDownPaymentRequests(InvoiceTransaction finalInvoice, Date transactionDate,
            FinancialYear financialYear, OpenItem[] downPaymentRequests) {
        DownPaymentRequestOpenItem[] items = new DownPaymentRequestOpenItem[downPaymentRequests == null ? 0 : downPaymentRequests.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = new DownPaymentRequestOpenItem(finalInvoice, downPaymentRequests[i], transactionDate, financialYear);
            items[i].makeSaveable();
        }
        return items;
    }

    /**
     * The down payment invoices posted for the requests are reversed with the cancel data, or
     * without cancel data deleted as automatic processing.
     */
    public static void resetInvoices(CancelData cancelData, DownPaymentRequestOpenItem[] items) throws BusinessDomainException {
        for (DownPaymentRequestOpenItem item : items == null ? new DownPaymentRequestOpenItem[0] : items) {
            InvoiceTransaction invoice = item.getInvoiceTransaction();
            if (invoice == null) {
                continue;
            }
            if (cancelData != null) {
                invoice.cancel(cancelData);
            } else {
                invoice.setIsAutomaticProcessing(true);
                invoice.destroy();
            }
        }
    }
}
