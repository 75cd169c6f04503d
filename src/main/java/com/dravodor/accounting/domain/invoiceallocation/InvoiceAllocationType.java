package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.base.types.enums.PersistentEnum;

/**
 * The kind of an open item allocation, stored as its persistent value in openitemalloc_T.allocationtype.
 */
public enum InvoiceAllocationType implements PersistentEnum {
    DONE;

    @Override
    public int persistentValue() {
        return ordinal();
    }
}
