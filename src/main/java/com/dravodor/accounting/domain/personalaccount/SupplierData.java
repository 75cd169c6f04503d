/*
 * Holds a supplier's settings in final fields: the constructor copies its seven arguments in, and
 * each getter returns one of them. No argument is checked, so any reference may be null and is
 * returned as given.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.taxcode.TaxCode;

import java.util.Date;

/**
 * The supplier's own values as read from its row.
 */
public final class SupplierData {

    private final boolean mForcedPayment;
    private final TaxCode mRitenutaTaxCode;
    private final Customer mTransitoryCustomer;
    private final boolean mLiableForTaxation;
    private final boolean mCertificateOfExemption;
    /**
     * The Date instance passed in is kept and returned itself, so a change made to it through any
     * reference also shows through getCertificateValidTo.
     */
    private final Date mCertificateValidTo;
    private final ReverseFactoring mReverseFactoring;

    /**
     * Arguments map one to one, in order, to the fields below; nothing is derived or defaulted.
     */
    public SupplierData(boolean forcedPayment, TaxCode ritenutaTaxCode, Customer transitoryCustomer,
            boolean liableForTaxation, boolean certificateOfExemption, Date certificateValidTo,
            ReverseFactoring reverseFactoring) {
        mForcedPayment = forcedPayment;
        mRitenutaTaxCode = ritenutaTaxCode;
        mTransitoryCustomer = transitoryCustomer;
        mLiableForTaxation = liableForTaxation;
        mCertificateOfExemption = certificateOfExemption;
        mCertificateValidTo = certificateValidTo;
        mReverseFactoring = reverseFactoring;
    }

    public boolean isForcedPayment() {
        return mForcedPayment;
    }

    public TaxCode getRitenutaTaxCode() {
        return mRitenutaTaxCode;
    }

    public Customer getTransitoryCustomer() {
        return mTransitoryCustomer;
    }

    public boolean isLiableForTaxation() {
        return mLiableForTaxation;
    }

    public boolean isCertificateOfExemption() {
        return mCertificateOfExemption;
    }

    public Date getCertificateValidTo() {
        return mCertificateValidTo;
    }

    public ReverseFactoring getReverseFactoring() {
        return mReverseFactoring;
    }
}
