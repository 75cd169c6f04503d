package com.dravodor.accounting.personalaccountreport;

/**
 * value(): 0 hides items without open amount (the selector's rule for not balanced items), 1 hides items
 * without allocation, 2 keeps only items with open amount 0, 3 hides none.
 */
public enum BalancedOpenItemsEnum {
    BOIE_ALL(3),
    BOIE_NOT_BALANCED(0),
    BOIE_ALLOCATED(1),
    BOIE_BALANCED(2);

    private final int mValue;

    BalancedOpenItemsEnum(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }
}
