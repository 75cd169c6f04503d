package pl.dravodor.accounting.domain.dataexport.export.basedata;

import java.util.Date;

/** The header values of an export file: tax office, period start and the time of creation. */
public class HeaderData {

    private final String mTaxOffice;
    private final Date mDateFrom;
    private final Date mCurrentDateTime;

    public HeaderData(String taxOffice, Date dateFrom, Date currentDateTime) {
        mTaxOffice = taxOffice;
        mDateFrom = dateFrom;
        mCurrentDateTime = currentDateTime;
    }

    public String getTaxOffice() {
        return mTaxOffice;
    }

    public Date getDateFrom() {
        return mDateFrom;
    }

    public Date getCurrentDateTime() {
        return mCurrentDateTime;
    }
}
