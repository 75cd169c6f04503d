package com.dravodor.accounting.domain.termsofpayment;

/** Days and months until due; Integer.MIN_VALUE where unset. */
public interface IDueDays {
    int getDueDays();

    int getMonth();
}
