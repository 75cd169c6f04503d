package com.dravodor.accounting.domain.openitem;

import java.math.BigDecimal;
import java.util.Date;

/** A discount stage of an open item: the percent granted when paid by its date, days after the value date. */
public class OpenItemDiscount {

    private final BigDecimal mPercent;
    private final Date mDate;
    private final int mDays;

    public OpenItemDiscount(BigDecimal percent, Date date, int days) {
        mPercent = percent;
        mDate = date;
        mDays = days;
    }

    public BigDecimal getPercent() {
        return mPercent;
    }

    public Date getDate() {
        return mDate;
    }

    public int getDays() {
        return mDays;
    }
}
