package com.dravodor.accounting.domain.openitem;

public enum OpenItemType {
    INVOICE,
    CREDITNOTE,
    PAYMENT,
    RECEIPT,
    REMAINDER_INVOICE,
    REMAINDER_CREDITNOTE,
    INSTALLMENT_OPENITEM,
    REPOSTED_INSTALLMENT_OPENITEM,
    DOWN_PAYMENT_REQUEST
}
