package com.dravodor.accounting.domain.financialyear;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * A financial year of a company (table financialyear_T); its year end date is the end of its
 * closing periods, where it has any after its last day.
 */
public class FinancialYear extends PersistentObject {

    private String mCode;
    private Date mValidFrom;
    private Date mValidUntil;
    private Date mYearEndDate;

    FinancialYear(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        FinancialYearPersistencyManager.load(this);
    }

    void setData(String code, Date validFrom, Date validUntil, Date yearEndDate) {
        mCode = code;
        mValidFrom = validFrom;
        mValidUntil = validUntil;
        mYearEndDate = yearEndDate == null ? validUntil : yearEndDate;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }

    public Date getValidFrom() {
        requireLoaded();
        return mValidFrom;
    }

    public Date getValidUntil() {
        requireLoaded();
        return mValidUntil;
    }

    public Date getYearEndDate() {
        requireLoaded();
        return mYearEndDate;
    }
}
