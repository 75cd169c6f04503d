/*
 * Holds the settings of one Polish export preset: company, optional financial year, date range,
 * VAT evidence choice, correction flag and number, tax office, address parts and a note.
 * DataExportPLPresetPersistencyManager builds it read-only, and its load reads a container row and
 * pushes every value in through setData. Each getter first calls requireLoaded and then returns
 * its field unchanged, so fields are read only after that call has returned.
 */
package pl.dravodor.accounting.domain.dataexport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

import pl.dravodor.accounting.dataexport.DataExportPLVatEvidenceEnum;

/**
 * A preset of the Polish data export (table dataexportplpreset_T).
 */
public class DataExportPLPreset extends PersistentObject implements IDataExportPLPreset {

    private AccountingCompany mAccountingCompany;
    private FinancialYear mFinancialYear;
    private Date mDateFrom;
    private Date mDateUntil;
    private DataExportPLVatEvidenceEnum mVatEvidenceType;
    private boolean mIsCorrection;
    private int mCorrectionNumber;
    private String mTaxOffice;
    private String mCounty;
    private String mCommunity;
    private String mHouseNumber;
    private String mFlatNumber;
    private String mPostOffice;
    private String mNote;

    /**
     * Package-private, so objects come from code in this package, such as the persistency manager,
     * which passes readOnly true.
     */
    DataExportPLPreset(boolean readOnly) {
        super(readOnly);
    }

    /**
     * Base-class load hook. It delegates to the manager's static load, which reads the row for
     * this object and calls setData.
     */
    @Override
    protected void load() {
        DataExportPLPresetPersistencyManager.load(this);
    }

    /**
     * Package-private bulk setter used by the manager's load. It assigns all fourteen fields at
     * once and does no checks, so nulls pass straight through to the getters.
     */
    void setData(AccountingCompany company, FinancialYear financialYear, Date dateFrom, Date dateUntil,
            DataExportPLVatEvidenceEnum vatEvidenceType, boolean isCorrection, int correctionNumber, String taxOffice,
            String county, String community, String houseNumber, String flatNumber, String postOffice, String note) {
        mAccountingCompany = company;
        mFinancialYear = financialYear;
        mDateFrom = dateFrom;
        mDateUntil = dateUntil;
        mVatEvidenceType = vatEvidenceType;
        mIsCorrection = isCorrection;
        mCorrectionNumber = correctionNumber;
        mTaxOffice = taxOffice;
        mCounty = county;
        mCommunity = community;
        mHouseNumber = houseNumber;
        mFlatNumber = flatNumber;
        mPostOffice = postOffice;
        mNote = note;
    }

    public FinancialYear getFinancialYear() {
        requireLoaded();
        return mFinancialYear;
    }

    @Override
    public IAccountingCompany getAccountingCompany() {
        requireLoaded();
        return mAccountingCompany;
    }

    @Override
    public Date getDateFrom() {
        requireLoaded();
        return mDateFrom;
    }

    @Override
    public Date getDateUntil() {
        requireLoaded();
        return mDateUntil;
    }

    @Override
    public DataExportPLVatEvidenceEnum getVatEvidenceType() {
        requireLoaded();
        return mVatEvidenceType;
    }

    @Override
    public boolean getIsCorrection() {
        requireLoaded();
        return mIsCorrection;
    }

    @Override
    public int getCorrectionNumber() {
        requireLoaded();
        return mCorrectionNumber;
    }

    @Override
    public String getTaxOffice() {
        requireLoaded();
        return mTaxOffice;
    }

    @Override
    public String getCounty() {
        requireLoaded();
        return mCounty;
    }

    @Override
    public String getCommunity() {
        requireLoaded();
        return mCommunity;
    }

    @Override
    public String getHouseNumber() {
        requireLoaded();
        return mHouseNumber;
    }

    @Override
    public String getFlatNumber() {
        requireLoaded();
        return mFlatNumber;
    }

    @Override
    public String getPostOffice() {
        requireLoaded();
        return mPostOffice;
    }

    @Override
    public String getNote() {
        requireLoaded();
        return mNote;
    }
}
