package com.dravodor.accounting.domain.personalaccount;

/** Who bears the charges of a foreign payment. */
public enum ExpenseArrangementType {
    SHARED,
    OUR,
    BENEFICIARY
}
