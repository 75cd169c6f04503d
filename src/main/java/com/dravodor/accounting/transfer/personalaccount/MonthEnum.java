/*
 * value() returns the ordinal, so ME_DEFAULT is 0 and each month matches its calendar number, from
 * January 1 to December 12.
 */
package com.dravodor.accounting.transfer.personalaccount;

public enum MonthEnum {
    ME_DEFAULT,
    ME_JANUARY,
    ME_FEBRUARY,
    ME_MARCH,
    ME_APRIL,
    ME_MAY,
    ME_JUNE,
    ME_JULY,
    ME_AUGUST,
    ME_SEPTEMBER,
    ME_OCTOBER,
    ME_NOVEMBER,
    ME_DECEMBER;

    public int value() {
        return ordinal();
    }
}
