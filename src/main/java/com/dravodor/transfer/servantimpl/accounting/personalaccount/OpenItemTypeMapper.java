package com.dravodor.transfer.servantimpl.accounting.personalaccount;

import com.dravodor.accounting.transfer.personalaccount.OpenItemTypeEnum;
import com.dravodor.base.text.TextFactory;

/**
 * Maps the stored open item type code (the ordinal of OpenItemType) to the transfer enum.
 */
public final class OpenItemTypeMapper {

    private OpenItemTypeMapper() {
    }

    /** Codes 0 to 8; any other throws IllegalArgumentException. */
    public static OpenItemTypeEnum toOpenItemType(int openItemType) {
        if (openItemType < 0 || openItemType > OpenItemTypeEnum.OITE_REPOSTED_INSTALMENT.ordinal()) {
            throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(openItemType));
        }
        return OpenItemTypeEnum.values()[openItemType];
    }

    /**
     * For the 1.2 transfer, which knows invoices, credit notes, payments, receipts and down payment
     * requests only: remainder and instalment items are sent as invoice where they lie on the
     * account's own side (debit for a customer, credit for a supplier), else as credit note.
     */
    public static OpenItemTypeEnum toOpenItemType(int openItemType, boolean isDebit, boolean isCustomer) {
        OpenItemTypeEnum type = toOpenItemType(openItemType);
        switch (type) {
            case OITE_REMAINDER_INVOICE:
            case OITE_REMAINDER_CREDITNOTE:
            case OITE_INSTALMENT:
            case OITE_REPOSTED_INSTALMENT:
                return isDebit == isCustomer ? OpenItemTypeEnum.OITE_INVOICE : OpenItemTypeEnum.OITE_CREDITNOTE;
            default:
                return type;
        }
    }
}
