/*
 * Document categories stored by ordinal, so inserting or reordering constants changes what stored
 * values mean and must be matched in the list of category names.
 */
package com.dravodor.accounting.domain.documenttype;

import com.dravodor.base.types.enums.PersistentEnum;

public enum DocumentCategoryType implements PersistentEnum {
    SALESINVOICES,
    SALESCREDITNOTES,
    PURCHASEINVOICES,
    PURCHASECREDITNOTES,
    ADJUSTMENT,
    BANKPAYMENTS,
    CASHPAYMENTS;

    @Override
    public int persistentValue() {
        return ordinal();
    }
}
