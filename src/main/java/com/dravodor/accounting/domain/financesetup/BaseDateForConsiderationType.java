package com.dravodor.accounting.domain.financesetup;

import com.dravodor.base.types.enums.PersistentEnum;

/**
 * Which date of an entry decides the VAT return it belongs to, with that date's column in the
 * tax entry views.
 */
public enum BaseDateForConsiderationType implements PersistentEnum {
    TRANSACTIONDATE("t_transactiondate"),
    TAXPOINT("e_taxdate"),
    DOCUMENTDATE("t_documentdate");

    private final String mColumnName;

    BaseDateForConsiderationType(String columnName) {
        mColumnName = columnName;
    }

    public String getColumnName() {
        return mColumnName;
    }

    @Override
    public int persistentValue() {
        return ordinal();
    }
}
