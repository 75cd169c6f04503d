package com.dravodor.accounting.domain.financialyear;

import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * A financial year of a company (table financialyear_T); its year end date is the end of its
 * closing periods, where it has any after its last day.
 */
public class FinancialYear extends PersistentObject {

    private String mCode;
    private Date mStartDate;
    private Date mEndDate;
    private Date mYearEndDate;

    FinancialYear(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
    }

    void setData(String code, Date startDate, Date endDate, Date yearEndDate) {
        mCode = code;
        mStartDate = startDate;
        mEndDate = endDate;
        mYearEndDate = yearEndDate == null ? endDate : yearEndDate;
    }

    public String getCode() {
        return mCode;
    }

    public Date getValidFrom() {
        return mStartDate;
    }

    public Date getValidUntil() {
        return mEndDate;
    }

    public Date getYearEndDate() {
        return mYearEndDate;
    }
}
