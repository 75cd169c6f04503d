package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

/**
 * Derives values of invoices.
 */
public class InvoiceTransactionHelper {

    /** CASH_DISCOUNT where the open items of the invoice grant a first discount, else NONE. */
    public static DiscountType getDiscountType(InvoiceTransaction invoice) {
        return invoice.getDiscountPercent1().signum() != 0 ? DiscountType.CASH_DISCOUNT : DiscountType.NONE;
    }
}
