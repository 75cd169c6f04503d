package com.dravodor.accounting.domain.financialyear;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;
import java.util.Set;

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

    /** The days of the closing periods after the year's last day; null where it has none. */
    public SimplePeriod getSpaceOfTimeOfEndPeriods() {
        return DateHelper.after(mYearEndDate, mEndDate) ? new SimplePeriod(DateHelper.tomorrow(mEndDate), mYearEndDate) : null;
    }

    /** The objectids of this year and of the company's years that start after it. */
    public static Set<String> getOIDListOfFollowingFinYears(String oidFinancialYear) {
        return AccountingCompanyPersistencyManager.getOIDListOfFollowingFinYears(oidFinancialYear);
    }
}
