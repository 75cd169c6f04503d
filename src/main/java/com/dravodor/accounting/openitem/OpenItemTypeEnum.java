/*
 * Open item kinds; value() returns the ordinal, so OITE_REMAINDER_INVOICE gives 4 and inserting a
 * constant shifts every later value.
 */
package com.dravodor.accounting.openitem;

public enum OpenItemTypeEnum {
    OITE_INVOICE,
    OITE_CREDITNOTE,
    OITE_PAYMENT,
    OITE_RECEIPT,
    OITE_REMAINDER_INVOICE,
    OITE_REMAINDER_CREDITNOTE,
    OITE_DOWN_PAYMENT_REQUEST,
    OITE_INSTALLMENT_OPENITEM,
    OITE_REPOSTED_INSTALLMENT_OPENITEM;

    public int value() {
        return ordinal();
    }
}
