package com.dravodor.accounting.domain.documenttype;

public enum DocumentCategoryType {
    SALESINVOICES,
    SALESCREDITNOTES,
    PURCHASEINVOICES,
    PURCHASECREDITNOTES,
    ADJUSTMENT
}
