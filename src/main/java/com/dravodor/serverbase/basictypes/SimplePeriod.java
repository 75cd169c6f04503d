/*
 * Holds two java.util.Date bounds, kept as the references it was given, so a caller who later
 * mutates one of those Dates changes the period.
 */
package com.dravodor.serverbase.basictypes;

import java.util.Date;

/**
 * A period from one date until another, both included.
 */
public class SimplePeriod {

    private final Date mValidFrom;
    private final Date mValidUntil;

    /**
     * Neither bound is checked for null or for order.
     */
    public SimplePeriod(Date validFrom, Date validUntil) {
        mValidFrom = validFrom;
        mValidUntil = validUntil;
    }

    public Date getValidFrom() {
        return mValidFrom;
    }

    public Date getValidUntil() {
        return mValidUntil;
    }
}
