package com.dravodor.accounting.domain.openitem;

import com.dravodor.base.types.enums.PersistentEnum;

/**
 * The type of an open item; its ordinal is the code in openitem_T.openitemtype (0 invoice,
 * 1 credit note, 6 down payment request).
 */
public enum OpenItemType implements PersistentEnum {
    INVOICE,
    CREDITNOTE,
    PAYMENT,
    RECEIPT,
    REMAINDER_INVOICE,
    REMAINDER_CREDITNOTE,
    DOWN_PAYMENT_REQUEST,
    INSTALLMENT_OPENITEM,
    REPOSTED_INSTALLMENT_OPENITEM;

    @Override
    public int persistentValue() {
        return ordinal();
    }
}
