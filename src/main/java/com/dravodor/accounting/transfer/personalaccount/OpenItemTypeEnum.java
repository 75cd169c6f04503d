package com.dravodor.accounting.transfer.personalaccount;

/** The first nine in the order of the domain's OpenItemType. */
public enum OpenItemTypeEnum {
    OITE_INVOICE,
    OITE_CREDITNOTE,
    OITE_PAYMENT,
    OITE_RECEIPT,
    OITE_REMAINDER_INVOICE,
    OITE_REMAINDER_CREDITNOTE,
    OITE_DOWNPAYMENTREQUEST,
    OITE_INSTALMENT,
    OITE_REPOSTED_INSTALMENT,
    OITE_FINALINVOICE,
    OITE_FINALCREDITNOTE
}
