package com.dravodor.accounting.domain.financialyear;

import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.base.types.date.DateHelper;
import java.util.Date;

/**
 * A financial year of an accounting company (table financialyear_T).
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
        FinancialYearPersistencyManager.load(this);
    }

    void setData(String code, Date startDate, Date endDate) {
        mCode = code;
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }

    public Date getStartDate() {
        requireLoaded();
        return mStartDate;
    }

    public Date getEndDate() {
        requireLoaded();
        return mEndDate;
    }

    /** startDate <= date <= endDate, by calendar day. */
    public boolean contains(Date date) {
        return DateHelper.between(date, getStartDate(), getEndDate());
    }
}
