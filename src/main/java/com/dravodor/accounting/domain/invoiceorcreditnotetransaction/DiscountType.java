package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

/**
 * Whether an invoice grants a cash discount (column discounttype, a name).
 */
public enum DiscountType {
    NONE,
    CASH_DISCOUNT
}
