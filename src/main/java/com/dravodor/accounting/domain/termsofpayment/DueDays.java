/*
 * An immutable pair of due days and months that implements IDueDays. Both values are fixed when it
 * is constructed.
 */
package com.dravodor.accounting.domain.termsofpayment;

class DueDays implements IDueDays {
    private final int mDueDays;
    private final int mMonth;

    DueDays(int dueDays, int month) {
        mDueDays = dueDays;
        mMonth = month;
    }

    public int getDueDays() {
        return mDueDays;
    }

    public int getMonth() {
        return mMonth;
    }
}
