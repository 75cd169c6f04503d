/*
 * A read-only view of a taxcode_T row. TaxCodePersistencyManager fills every field in one setData
 * call, and each field getter calls requireLoaded() first. Type, handling type and jurisdiction
 * are stored as enum names and turned back into enums with valueOf. Rates are not held on the
 * code: getRate and getTaxRate query TaxRatePersistencyManager for the rate valid at the given
 * date each time they are called.
 */
package com.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.persistency.taxcode.TaxcodeContainer;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A tax code (table taxcode_T), its rates in taxrate_T.
 */
public class TaxCode extends PersistentObject implements ITaxCode {

    /**
     * These fields keep their defaults until setData runs, and setData is the only method that
     * writes them.
     */
    private String mCode;
    private boolean mRitenuta;
    private String mImportCode;
    private boolean mPayroll;
    private TaxCodeType mTaxCodeType;
    private TaxHandlingType mTaxHandlingType;
    private boolean mEuErwerb;
    private boolean mSplitPayment;
    private JurisdictionType mJurisdictionType;
    private boolean mConfirmation;

    /**
     * The constructor is protected so that subclasses in other packages, such as TaxCodePL, can
     * call it.
     */
    protected TaxCode(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        TaxCodePersistencyManager.load(this);
    }

    void setData(TaxcodeContainer container) {
        mCode = container.code;
        mRitenuta = container.isritenuta;
        mImportCode = container.importcode;
        mPayroll = container.ispayroll;
        // A null name stays null. A name that matches no TaxCodeType constant makes valueOf throw
        // IllegalArgumentException.
        mTaxCodeType = container.taxcodetype == null ? null : TaxCodeType.valueOf(container.taxcodetype);
        // A stored null counts as calculated tax, so a loaded code reports CALCULATED_TAX rather
        // than null.
        mTaxHandlingType = container.taxhandlingtype == null ? TaxHandlingType.CALCULATED_TAX
                : TaxHandlingType.valueOf(container.taxhandlingtype);
        mEuErwerb = container.iseuerwerb;
        mSplitPayment = container.issplitpayment;
        // JurisdictionType is turned back by constant name, the same way as the code type. A null
        // name gives a null jurisdiction.
        mJurisdictionType = container.jurisdictiontype == null ? null : JurisdictionType.valueOf(container.jurisdictiontype);
        mConfirmation = container.isconfirmation;
    }

    /** The tax code of that import code in the jurisdiction, null where there is none. */
    public static TaxCode getTaxCodeByImportCode(String importCode, JurisdictionType jurisdictionType) {
        // Delegates to the persistency manager, which takes the first row returned when more than
        // one code matches.
        return TaxCodePersistencyManager.getTaxCodeByImportCode(importCode, jurisdictionType);
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }

    @Override
    public JurisdictionType getJurisdictionType() {
        requireLoaded();
        return mJurisdictionType;
    }

    /** Whether the tax date of the code's entries waits for a confirmation (PL). */
    @Override
    public boolean isConfirmation() {
        requireLoaded();
        return mConfirmation;
    }

    /** Whether this is a withholding tax (ritenuta) code. */
    public boolean isRitenuta() {
        requireLoaded();
        return mRitenuta;
    }

    public String getImportCode() {
        requireLoaded();
        return mImportCode;
    }

    public boolean isPayroll() {
        requireLoaded();
        return mPayroll;
    }

    public TaxCodeType getTaxCodeType() {
        requireLoaded();
        return mTaxCodeType;
    }

    @Override
    public TaxHandlingType getTaxHandlingType() {
        requireLoaded();
        return mTaxHandlingType;
    }

    @Override
    public boolean isEuErwerb() {
        requireLoaded();
        return mEuErwerb;
    }

    @Override
    public boolean isSplitPayment() {
        requireLoaded();
        return mSplitPayment;
    }

    /** The rate in percent valid at date: the one with the latest valid-from date not after it. */
    public BigDecimal getRate(Date date) {
        // Throws data not found when no rate is valid yet, for example for a date before the
        // earliest valid-from date.
        return getTaxRate(date).getRate();
    }

    /**
     * Queries taxrate_T again on every call; the rate is not cached on the code.
     */
    public TaxRate getTaxRate(Date date) {
        return TaxRatePersistencyManager.getTaxRate(this, date);
    }
}
