package com.dravodor.accounting.domain.financialyear;

import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * A financial year of a company (table financialyear_T).
 */
public class FinancialYear extends PersistentObject {

    private String mCode;
    private Date mStartDate;
    private Date mEndDate;

    FinancialYear(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
    }

    void setData(String code, Date startDate, Date endDate) {
        mCode = code;
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public String getCode() {
        return mCode;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }
}
