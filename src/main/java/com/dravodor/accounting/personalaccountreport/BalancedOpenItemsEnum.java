package com.dravodor.accounting.personalaccountreport;

/** value(): 0 hides items without open amount (the selector's rule for not balanced items), 3 hides none. */
public enum BalancedOpenItemsEnum {
    BOIE_ALL(3),
    BOIE_NOT_BALANCED(0);

    private final int mValue;

    BalancedOpenItemsEnum(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }
}
