package com.dravodor.accounting.domain.documenttype;

import com.branerix.igf.core.util.PersistableEnum;

/**
 * The category of a document type, stored as its persistent number.
 */
public enum DocumentCategoryType implements PersistableEnum {
    SALESCREDITNOTES,
    PURCHASECREDITNOTES;

    @Override
    public int persistentValue() {
        return ordinal();
    }
}
