/*
 * Keeps one VAT return on top of VATReturn: its period, reported amount, variances, flags and
 * jurisdiction-specific data (IT, PL, BE), plus its entries, single entries and consolidated
 * member data, which load lazily. Persistence goes through VATReturnCEPersistencyManager and
 * VATReturnCEEntryPersistencyManager in load, save and delete, and lastExecuteImpl rejects a
 * second return for the same tax period. Entries feed the cached output and input tax totals, the
 * lookups by net and tax position, and the sales-reduction sums built by setSalesReduction.
 * Payment posting, tax account choice and close or reopen branch on jurisdiction type and on the
 * correction, annual and consolidated flags.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.domain.vatreturn.report.VATReturnCEReportManager;
import ce.dravodor.accounting.domain.vatreturn.vatpositionassignmens.PositionPair;
import ce.dravodor.accounting.domain.vatreturn.vatpositionassignmens.VATPositionAssignmentList;
import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;
import ce.dravodor.accounting.vatreturn.VATReturnCEReportFrequencyEnum;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.vatreturn.VATReturn;
import com.dravodor.accounting.domain.vatreturn.VATReturnExceptionMapper;
import com.dravodor.accounting.domain.vatreturn.VATReturnPersistencyManager;
import com.dravodor.accounting.domain.vatreturn.VATReturnReportFactory;
import com.dravodor.accounting.persistency.taxreturnnlentry.TaxreturnnlentryContainer;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.framework.domain.company.Jurisdiction;
import com.dravodor.framework.domain.company.JurisdictionFactory;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Most setters pass the old and the new value to protocol before assigning, and most getters call
 * requireLoaded before reading a field. setData, setReportedAmount, setPeriodDates, setEntries and
 * the PL data setter assign without protocol.
 */
public class VATReturnCE extends VATReturn implements IVATReturnCE {

    static protected Logger LOGGER = LoggerFactory.getLogger(VATReturnCE.class.getName());
    static final protected String CLASSNAME = VATReturnCE.class.getName();
    private int mCalendarYear;
    private int mYearPeriod;
    private VATReturnCEReportFrequencyEnum mReportFrequency;
    private BigDecimal mReportedAmount;
    private boolean mIsCorrection;
    private boolean mIsCharging;
    private boolean mIsAvoidance;
    private String mCooperator;
    private BigDecimal mInputTaxVariances;
    private BigDecimal mOutputTaxVariances;
    private IVATReturnCEEntry[] mVATReturnEntries;
    private IVATReturnCEEntry[] mSingleEntries;
    private String mRepaymentNote;
    private boolean mSendInvoiceCopies;
    private AdditionalVATReturnDataIT mAdditionalVATReturnDataIT;
    private boolean mIsConsolidated;
    private ConsolidatedData[] mConsolidatedData;
    private IAdditionalVATReturnDataPL mAdditionalVATReturnDataPL;
    /**
     * Stays false until getPeriodDates or setPeriodDates runs, so the first getPeriodDates call
     * resolves the stored dates through VATReturnCEManager.getValidPeriod.
     */
    private SimplePeriod mPeriodDates;
    private boolean mPeriodDatesCalculated = false;
    /**
     * Both totals are null while stale; setEntries nulls them, and calculateTaxTotal fills them
     * from the entries.
     */
    private BigDecimal mOutputTaxTotal;
    private BigDecimal mInputTaxTotal;
    private boolean mIsAnnual;
    private int mCorrectionNumber;
    private boolean mIsAdditionalInfo;

    public VATReturnCE(AccountingCompany accountingCompany) throws BusinessDomainException {

        super(accountingCompany);

        if (accountingCompany.getJurisdictionType() == JurisdictionType.IT) {

            // Only companies with jurisdiction type IT start with an AdditionalVATReturnDataIT;
            // for the other jurisdictions the field stays null.
            mAdditionalVATReturnDataIT = new AdditionalVATReturnDataIT(null, null, null, "", null);
        }
    }

    // hidden root constructor
    public VATReturnCE(AccountingCompany accountingCompany, boolean lock, boolean loaded) {

        super(accountingCompany, lock, loaded);
    }

    public static VATReturnCE getVATReturnCE(String objectid) {

        // The cast throws ClassCastException when the loaded VATReturn for this objectid is not a
        // VATReturnCE.
        return (VATReturnCE) VATReturnPersistencyManager.getVATReturn(objectid);
    }

    public VATReturnCE(String objectid, int version) {

        super(objectid, version);
    }

    @Override
    protected void load() {

        VATReturnCEPersistencyManager.load(this);
    }

    @Override
    protected void deleteImpl() {

        // The annual entries and the regular entries of this return are removed before the return
        // record itself is deleted.
        VATReturnCEEntryPersistencyManager.cleanAnnualEntries(this);
        VATReturnCEEntryPersistencyManager.cleanEntries(this);
        VATReturnPersistencyManager.delete(this);
    }

    @Override
    protected void saveImpl() {

        VATReturnCEPersistencyManager.save(this);

        // Only a new return that is not a correction is registered for lastExecuteImpl, so
        // corrections never run the duplicate-period check.
        if (isNew() && !getIsCorrection()) {

            registerForLastExecute();
        }

    }

    @Override
    protected void lastExecuteImpl() throws BusinessDomainException {

        // The duplicate check runs for annual returns and for jurisdictions where
        // hasVATReturnCorrection is false. It throws when checkTaxPeriod counts more than one
        // return for this period, company, consolidated flag and annual flag.
        if ((mIsAnnual || !VATReturnReportFactory.hasVATReturnCorrection(getAccountingCompany().getJurisdictionType()))
                && VATReturnCEPersistencyManager.checkTaxPeriod(mPeriodDates, getAccountingCompany().getObjectid(),
                        mIsConsolidated, mIsAnnual) > 1) {

            throw VATReturnCEExceptionMapper.makeVATReturnAlreadyExistsDomainException();
        }
    }

    /**
     * Fills all fields directly, without protocol, as used when a return is built. The from and
     * until dates only become mPeriodDates; the calculated flag is left alone, so a later
     * getPeriodDates still passes them through getValidPeriod.
     */
    protected void setData(int calendarYear, int yearPeriod, VATReturnCEReportFrequencyEnum reportfrequency,
            boolean isCorrection, BigDecimal reportedAmount, boolean isCharging, boolean isAvoidance, String cooperator,
            BigDecimal outputTaxVariances, BigDecimal inputTaxVariances, String repaymentnote,
            boolean sendInvoiceCopies, AdditionalVATReturnDataIT additionalDataIT, boolean isConsolidated,
            boolean isAnnual, Date fromDate, Date toDate, boolean isAdditionalInfo,
            IAdditionalVATReturnDataPL additionalVATReturnDataPL) {

        mCalendarYear = calendarYear;
        mYearPeriod = yearPeriod;
        mReportFrequency = reportfrequency;
        mIsCorrection = isCorrection;
        mReportedAmount = reportedAmount;
        mIsCharging = isCharging;
        mIsAvoidance = isAvoidance;
        mCooperator = cooperator;
        mInputTaxVariances = inputTaxVariances;
        mOutputTaxVariances = outputTaxVariances;
        mRepaymentNote = repaymentnote;
        mSendInvoiceCopies = sendInvoiceCopies;
        mAdditionalVATReturnDataIT = additionalDataIT;
        mIsConsolidated = isConsolidated;
        mIsAnnual = isAnnual;
        mPeriodDates = new SimplePeriod(fromDate, toDate);
        mIsAdditionalInfo = isAdditionalInfo;
        mAdditionalVATReturnDataPL = additionalVATReturnDataPL;
    }

    @Override
    protected void automaticPosting() throws BusinessDomainException {

        // getReportedAmount never returns null, because it replaces a null amount with zero.
        BigDecimal paymentAmount = getReportedAmount();

        if (getIsCorrection()) {

            // For a correction only the difference to the previous return is paid. Example:
            // reported 1500, previous 1200, so 300 is paid; with no previous return the full 1500
            // is used.
            IVATReturnCE previousReport = VATReturnCEPersistencyManager.getPreviousVATReturnOrNull(this);

            if (previousReport != null) {

                paymentAmount = BigDecimalMapper.subtract(paymentAmount, previousReport.getReportedAmount());
            }
        }

        if (paymentAmount != null) {

            // only for jurisdiction PL paymentAmount is rounded without digits
            if (getAccountingCompany().getJurisdictionType() == JurisdictionType.PL) {

                // ROUND_HALF_DOWN rounds an exact half toward zero: 300.50 becomes 300, 300.51
                // becomes 301.
                paymentAmount = paymentAmount.setScale(0, BigDecimal.ROUND_HALF_DOWN);
            }

            // Zero and negative amounts post nothing; only an amount above zero creates a payment.
            if (paymentAmount.signum() > 0) {

                generatePayment(paymentAmount);
            }
        }
    }

    public VATReturnCEReportFrequencyEnum getReportFrequency() {

        requireLoaded();

        return mReportFrequency;
    }

    public void setReportFrequency(VATReturnCEReportFrequencyEnum reportfrequency) {

        // The old value is read for protocol before it is overwritten; both values go through
        // VATReturnCEReportFrequencyMapper.toString.
        protocol("reportfrequency", VATReturnCEReportFrequencyMapper.toString(mReportFrequency),
                VATReturnCEReportFrequencyMapper.toString(reportfrequency));

        mReportFrequency = reportfrequency;
    }

    public void setCalendarYear(int calendarYear) {

        protocol("calendaryear", mCalendarYear, calendarYear);

        mCalendarYear = calendarYear;
    }

    public int getCalendarYear() {

        requireLoaded();

        return mCalendarYear;
    }

    public String getCalendarYearAsString() {

        return Integer.toString(getCalendarYear());
    }

    public void setYearPeriod(int yearPeriod) {

        protocol("yearperiod", mYearPeriod, yearPeriod);

        mYearPeriod = yearPeriod;
    }

    public int getYearPeriod() {

        requireLoaded();

        return mYearPeriod;
    }

    public boolean getIsCorrection() {

        requireLoaded();

        return mIsCorrection;
    }

    public void setIsCorrection(boolean value) {

        protocol("iscorrection", mIsCorrection, value);

        mIsCorrection = value;
    }

    public void setIsCharging(boolean value) {

        protocol("ischarging", mIsCharging, value);

        mIsCharging = value;
    }

    public boolean getIsCharging() {

        requireLoaded();

        return mIsCharging;
    }

    public void setIsAvoidance(boolean value) {

        protocol("isavoidance", mIsAvoidance, value);

        mIsAvoidance = value;
    }

    public boolean getIsAvoidance() {

        requireLoaded();

        return mIsAvoidance;
    }

    public void setCooperator(String cooperator) {

        protocol("cooperator", mCooperator, cooperator);

        mCooperator = cooperator;
    }

    public String getCooperator() {

        requireLoaded();

        return mCooperator;
    }

    public boolean getSendInvoiceCopies() {

        requireLoaded();

        return mSendInvoiceCopies;
    }

    public void setSendInvoiceCopies(boolean value) {

        protocol("sendInvoiceCopies", mSendInvoiceCopies, value);

        mSendInvoiceCopies = value;
    }

    public void setIsAnnual(boolean value) {

        protocol("isAnnual", mIsAnnual, value);

        mIsAnnual = value;
    }

    public boolean getIsAnnual() {

        requireLoaded();

        return mIsAnnual;
    }

    public BigDecimal getReportedAmount() {

        requireLoaded();

        // A null amount is stored as zero here, so after the first call the field is never null
        // until setReportedAmount sets it to null again.
        if (mReportedAmount == null) {

            mReportedAmount = BigDecimalMapper.ZERO;
        }

        return mReportedAmount;
    }

    public BigDecimal getInputTaxVariances() {

        requireLoaded();

        return (mInputTaxVariances == null) ? BigDecimalMapper.ZERO : mInputTaxVariances;
    }

    public BigDecimal getOutputTaxVariances() {

        requireLoaded();

        return (mOutputTaxVariances == null) ? BigDecimalMapper.ZERO : mOutputTaxVariances;
    }

    /** Whether the output or input tax variances exceed the variance limit of the options. */
    public boolean isVarianceLimitExceeded() {
        // No limit means never exceeded. Example: limit 10 and output variance -12 gives abs 12 >
        // 10, so true; a variance of exactly 10 is not exceeded.
        BigDecimal limit = getOptions().getVarianceLimit();
        return limit != null && (getOutputTaxVariances().abs().compareTo(limit) > 0
                || getInputTaxVariances().abs().compareTo(limit) > 0);
    }

    /**
     * to generate the payment explanation and the number for a correction shall be part of the payment attributes
     */
    protected String getCorrectionNumberForPayment() {

        // Example: a correction with correction number 2 gives "/2"; a return that is not a
        // correction gives an empty string.
        if (getIsCorrection()) {

            return "/" + getCorrectionNumber();

        } else {

            return "";
        }
    }

    public int getCorrectionNumber() {

        requireLoaded();

        return mCorrectionNumber;
    }

    public void setCorrectionNumber(int correctionNumber) {

        protocol("correctionNumber", mCorrectionNumber, correctionNumber);

        mCorrectionNumber = correctionNumber;
    }

    public boolean getIsAdditionalInfo() {

        requireLoaded();

        return mIsAdditionalInfo;
    }

    public void setIsAdditionalInfo(boolean isAdditionalInfo) {

        protocol("isAdditionaIInfo", mIsAdditionalInfo, isAdditionalInfo);

        mIsAdditionalInfo = isAdditionalInfo;
    }

    public void addInputTaxVariance(BigDecimal input) {

        // A null sum starts at zero, so the first added value becomes the sum; a null argument
        // fails in BigDecimal.add.
        if (mInputTaxVariances == null) {

            mInputTaxVariances = BigDecimalMapper.ZERO;
        }

        mInputTaxVariances = mInputTaxVariances.add(input);
    }

    public void addOutputTaxVariance(BigDecimal output) {

        if (mOutputTaxVariances == null) {

            mOutputTaxVariances = BigDecimalMapper.ZERO;
        }

        mOutputTaxVariances = mOutputTaxVariances.add(output);
    }

    /**
     * Changes only the reported amount; the cached output and input tax totals are not touched.
     */
    public void addTax(BigDecimal tax) {

        if (mReportedAmount == null) {

            mReportedAmount = BigDecimalMapper.ZERO;
        }

        mReportedAmount = mReportedAmount.add(tax);
    }

    public void subtractTax(BigDecimal tax) {

        if (mReportedAmount == null) {

            mReportedAmount = BigDecimalMapper.ZERO;
        }

        mReportedAmount = mReportedAmount.subtract(tax);
    }

    public IVATReturnCEEntry[] getEntries() {

        // A new return starts with an empty array and does not query persistence. Otherwise the
        // entries load once and stay cached until setEntries replaces them.
        if (mVATReturnEntries == null) {

            if (isNew()) {

                mVATReturnEntries = new VATReturnCEEntry[0];

            } else {

                mVATReturnEntries = VATReturnCEEntry.getVATReturnCEEntries(this);
            }
        }

        return mVATReturnEntries;
    }

    public void setEntries(List<IVATReturnCEEntry> entries) {

        if (entries != null) {

            // The target array has runtime type VATReturnCEEntry[], so every list element must be
            // a VATReturnCEEntry or toArray throws ArrayStoreException; a null list leaves the
            // entries unchanged.
            mVATReturnEntries = new VATReturnCEEntry[entries.size()];

            entries.toArray(mVATReturnEntries);

            // The totals are reset so that the next getOutputTaxTotal or getInputTaxTotal
            // recomputes them from the new entries.
            mOutputTaxTotal = null;
            mInputTaxTotal = null;

            // Entries are sorted first and then numbered, so each sort number equals its index in
            // comparator order: 0 for the first, n-1 for the last.
            sort(mVATReturnEntries);

            for (int i = 0; i < mVATReturnEntries.length; i++) {

                mVATReturnEntries[i].setSortNumber(i);
            }
        }
    }

    public IVATReturnCEEntry[] getSingleEntries() {

        if (mSingleEntries == null) {

            if (isNew()) {

                mSingleEntries = new VATReturnCEEntry[0];

            } else {

                mSingleEntries = VATReturnCEEntryPersistencyManager.getVATReturnCESingleEntries(this);
            }
        }

        return mSingleEntries;
    }

    public void setSingleEntries(List<IVATReturnCEEntry> entries) {

        if (entries != null) {

            // Same ArrayStoreException rule as setEntries; the single entries are sorted but get
            // no sort numbers, and a null list keeps the old ones.
            mSingleEntries = new VATReturnCEEntry[entries.size()];

            entries.toArray(mSingleEntries);

            sort(mSingleEntries);
        }
    }

    public SimplePeriod getPeriodDates() {

        if (!mPeriodDatesCalculated) {

            // The flag is set before computing, so the nested getPeriodDates calls in the
            // arguments return the stored mPeriodDates, from setData, setPeriodDates or load,
            // instead of recursing.
            mPeriodDatesCalculated = true;

            // The stored from and until dates go as strings, together with year, period and
            // frequency, to getValidPeriod; its result replaces them and is then cached for this
            // instance.
            mPeriodDates = VATReturnCEManager.getValidPeriod(getCalendarYear(), getYearPeriod(),
                    getReportFrequency(), DateMapper.toString(getPeriodDates().getValidFrom()),
                    DateMapper.toString(getPeriodDates().getValidUntil()));

        }

        return mPeriodDates;
    }
    
    public void setPeriodDates(SimplePeriod validPeriod) {
    
        // Marking the period as calculated makes getPeriodDates return this period unchanged and
        // skip getValidPeriod.
        mPeriodDates = validPeriod;
        mPeriodDatesCalculated = true;
    }

    public String getTaxPeriod() {
        // The year is reduced modulo 1000 and padded to at least two digits: 2024 gives "24" and
        // 2005 gives "05".
        String y = Integer.toString(getCalendarYear() % 1000);

        for (int i = y.length(); i < 2; i++) {

            y = "0" + y;
        }

        StringBuffer result = new StringBuffer(y);

        // The report frequency must be set, or the switch fails on null.
        switch (getReportFrequency()) {

            case RFE_MONTHLY:
                // The year period counts from zero, so 1 is added and the result padded: period 2
                // in 2024 gives "2403".
                String m = Integer.toString(getYearPeriod() + 1);

                for (int i = m.length(); i < 2; i++) {

                    m = "0" + m;
                }

                result.append(m);

                break;

            case RFE_QUARTERLY:
                // A quarter is written as the digit 4 followed by the unpadded year period: period
                // 2 in 2024 gives "2442".
                result.append('4');
                result.append(Integer.toString(getYearPeriod()));

                break;

            case RFE_YEARLY:
                // A yearly return in 2024 gives "24YY".
                result.append("YY");

                break;

            case RFE_PERIOD:
                // Appends the first two characters of DateMapper.toMMDDYYYYString for the period
                // start and end from getValidPeriod, which returns getPeriodDates, for example
                // "24/01-06".
                result.append("/")
                        .append(DateMapper.toMMDDYYYYString(getValidPeriod().getValidFrom()).substring(0, 2))
                        .append("-")
                        .append(DateMapper.toMMDDYYYYString(getValidPeriod().getValidUntil()).substring(0, 2));

                break;

            default:
                result.append("");

                break;
        }

        return result.toString();
    }

    /**
     * A = MM, M = H, Y = JJ <br>
     * JJ + MM = month,<br>
     * JJ + H = quarter
     * 
     * @return returns only MM or H as two-digit string; other frequencies raise an application exception
     */
    public String getTaxPeriodAsNumber() {
        String result;

        switch (getReportFrequency()) {

            case RFE_MONTHLY:
                // Monthly periods count from zero: year period 8 gives "9", which is padded to
                // "09"; period 11 gives "12".
                result = Integer.toString(getYearPeriod() + 1);

                break;

            case RFE_QUARTERLY:
                result = Integer.toString(getYearPeriod());

                break;

            default:
                throw ExceptionMapper.makeApplicationException("unknown report frequency");
        }

        // Only single-digit results get a leading zero, so the result is always two characters for
        // the periods handled above.
        if (result.length() == 1) {

            return "0" + result;

        } else {

            return result;
        }
    }

    /**
     * Searching the specific output tax entry for the report position number
     */
    public IVATReturnCEEntry getOutputTaxEntry(int uvaPosNet, int uvaPosTax) {

        // Linear scan over the sorted entries; the first output tax entry whose net and tax
        // positions both match is returned, or null when none match.
        IVATReturnCEEntry[] entries = getEntries();

        for (int i = 0; i < entries.length; i++) {

            if (entries[i].getTaxAssignmentNumber().getIsOutputTax()
                    && entries[i].getTaxAssignmentNumber().getUVAPosNet() == uvaPosNet
                    && entries[i].getTaxAssignmentNumber().getUVAPosTax() == uvaPosTax) {

                return entries[i];
            }
        }

        return null;
    }

    /**
     * Searching the specific input tax entry for the report position number
     */
    public IVATReturnCEEntry getInputTaxEntry(int uvaPosNet, int uvaPosTax) {

        IVATReturnCEEntry[] entries = getEntries();

        for (int i = 0; i < entries.length; i++) {

            if (!entries[i].getTaxAssignmentNumber().getIsOutputTax()
                    && entries[i].getTaxAssignmentNumber().getUVAPosNet() == uvaPosNet
                    && entries[i].getTaxAssignmentNumber().getUVAPosTax() == uvaPosTax) {

                return entries[i];
            }
        }

        return null;
    }

    /**
     * Search for the tax entry description on specific position number. If there are several entries on this position
     * number, a description from the first found entry will be used.
     * 
     * @return tax entry description or empty string if no tax entry on this position number
     */
    public String getPosDescription(int uvaPosNet, int uvaPosTax) {

        IVATReturnCEEntry[] entries = getEntries();

        for (int i = 0; i < entries.length; i++) {

            // For output tax entries both positions must match, while an input tax entry matches
            // on its tax position alone, whatever uvaPosNet is; the first match in sorted order
            // decides.
            if (entries[i].getTaxAssignmentNumber().getIsOutputTax()
                    && (entries[i].getTaxAssignmentNumber().getUVAPosNet()) == uvaPosNet
                    && entries[i].getTaxAssignmentNumber().getUVAPosTax() == uvaPosTax) {

                return entries[i].getTaxAssignmentNumber().getDescription();

            } else if (!entries[i].getTaxAssignmentNumber().getIsOutputTax()
                    && entries[i].getTaxAssignmentNumber().getUVAPosTax() == uvaPosTax) {

                return entries[i].getTaxAssignmentNumber().getDescription();
            }
        }

        return "";
    }

    /**
     * Search for the tax rate on specific position number. If there are several entries on this position number, a tax
     * rate from the first found entry will be used.
     * 
     * @return tax rate or empty string if no tax entry on this position number
     */
    public String getPosTaxRate(int uvaPosNet, int uvaPosTax) {
        IVATReturnCEEntry[] entries = getEntries();

        for (int i = 0; i < entries.length; i++) {

            if (entries[i].getTaxAssignmentNumber().getIsOutputTax()
                    && entries[i].getTaxAssignmentNumber().getUVAPosNet() == uvaPosNet
                    && entries[i].getTaxAssignmentNumber().getUVAPosTax() == uvaPosTax) {

                // Uses the first assigned rate with scale 2, so 20 becomes "20.00". setScale
                // without a rounding mode throws ArithmeticException for a rate with more than two
                // non-zero decimals.
                if (entries[i].getTaxAssignmentNumber().getAssignedTaxRates().length > 0) {

                    return BigDecimalMapper.toString(entries[i].getTaxAssignmentNumber().getAssignedTaxRates()[0]
                            .getRate().setScale(2));

                } else {

                    return "";
                }

            } else if (!entries[i].getTaxAssignmentNumber().getIsOutputTax()
                    && entries[i].getTaxAssignmentNumber().getUVAPosTax() == uvaPosTax) {

                if (entries[i].getTaxAssignmentNumber().getAssignedTaxRates().length > 0) {

                    return BigDecimalMapper.toString(entries[i].getTaxAssignmentNumber().getAssignedTaxRates()[0]
                            .getRate().setScale(2));

                } else {

                    return "";
                }
            }
        }

        return "";
    }

    /**
     * Searching the specific input tax entry for the tax position number
     */
    public IVATReturnCEEntry getInputTaxEntry(int uvaPosTax) {

        IVATReturnCEEntry[] entries = getEntries();

        for (int i = 0; i < entries.length; i++) {

            // Matches input tax entries on the tax position alone; the first one in sorted order
            // is returned, or null when none matches.
            if (!entries[i].getTaxAssignmentNumber().getIsOutputTax()
                    && entries[i].getTaxAssignmentNumber().getUVAPosTax() == uvaPosTax) {

                return entries[i];
            }
        }

        return null;
    }

    public Date calculateTransactionDateForClosingTaxAccounts() {

        // Closing postings are dated at the end of the period that getPeriodDates resolves.
        return getPeriodDates().getValidUntil();
    }
    

    public NLAccountCompanySetting getVATAccountForCloseTaxAccounts() 
            throws BusinessDomainException {
    
        // The options must be a VATReturnOptionsCE, otherwise the cast throws ClassCastException;
        // the same holds for every cast of getOptions in this class.
        NLAccountCompanySetting result = ((VATReturnOptionsCE) getOptions()).getVATAccount();
    
        if (getAccountingCompany().getJurisdictionType() == JurisdictionType.BE) {
    
            // for BE a non-positive reported amount uses the additional VAT account
            if (getReportedAmount().signum() == 1) {
    
                return result;
            }
    
            // For BE a reported amount of zero or below switches to the additional VAT account,
            // and a missing one raises the accounts-missing exception; other jurisdictions always
            // get the VAT account.
            NLAccountCompanySetting additionalVATAccount = 
                    ((VATReturnOptionsCE) getOptions()).getAdditionalVATAccount();
    
            if (additionalVATAccount == null) {
    
                throw VATReturnExceptionMapper.makeAccountsMissingDomainException();
    
            } else {
    
                result = additionalVATAccount;
            }
        }
    
        return result;
    }

    /**
     * See also {@link #getIsConsolidated()}
     */
    public boolean getIsConsolidatedReport() {

        return getIsConsolidated();
    }

    public NLAccountCompanySetting getVATAccountForPayment() throws BusinessDomainException {

        return ((VATReturnOptionsCE) getOptions()).getVATAccount();
    }

    public static IVATReturnCE[] getVATReturnCEReports(AccountingCompany accountingCompany, boolean showAllCompanies) {

        // Both report queries pass their VATReturn array through convert, which turns a null
        // result into an empty array.
        return convert(VATReturn.getVATReturnReports(accountingCompany, showAllCompanies));
    }

    public static IVATReturnCE[] getVATReturnCEReports(Criterion filter) {

        return convert(VATReturn.getVATReturnReports(filter));
    }

    private static IVATReturnCE[] convert(VATReturn[] vatReturns) {

        if (vatReturns == null) {

            return new VATReturnCE[0];
        }

        IVATReturnCE[] result = new IVATReturnCE[vatReturns.length];
        
        // arraycopy checks each element against IVATReturnCE; an element not implementing it
        // throws ArrayStoreException.
        System.arraycopy(vatReturns, 0, result, 0, vatReturns.length);

        return result;
    }

    private static Comparator<IVATReturnCEEntry> getVATReturnCEEntryComparator() {

        return VATReturnCEEntryComparator.getComparator();
    }

    /**
     * The supplied array will be sorted in-place
     */
    public static IVATReturnCEEntry[] sort(IVATReturnCEEntry[] entries) {

        // Arrays.sort reorders the given array itself, so the caller's array and the returned one
        // are the same object.
        Arrays.sort(entries, getVATReturnCEEntryComparator());

        return entries;
    }

    /**
     * To save a repayment account note.
     */
    public void setRepaymentNote(String repaymentNote) {

        protocol("repaymentnote", mRepaymentNote, repaymentNote);

        mRepaymentNote = repaymentNote;
    }

    public String getRepaymentNote() {

        requireLoaded();

        return mRepaymentNote;
    }

    public void setAdditionalVATReturnDataIT(AdditionalVATReturnDataIT data) {

        // A non-null IT data object on a company with another jurisdiction type throws; null may
        // be set for any jurisdiction.
        if (data != null && getAccountingCompany().getJurisdictionType() != JurisdictionType.IT) {

            throw ExceptionMapper.makeApplicationException("AdditionalVATReturnDataIT only for IT allowed");
        }

        // On a closed return the call is ignored without an error, and the value is not passed to
        // protocol.
        if (!getIsClosed()) {

            mAdditionalVATReturnDataIT = data;
        }
    }

    public AdditionalVATReturnDataIT getAdditionalVATReturnDataIT() {

        requireLoaded();

        return mAdditionalVATReturnDataIT;
    }

    /**
     * To save if VATReturnCE has a consolidation report.
     */
    public void setIsConsolidated(boolean isConsolidated) {

        protocol("isConsolidated", mIsConsolidated, isConsolidated);

        mIsConsolidated = isConsolidated;
    }
    
    /**
     * See also {@link #getIsConsolidatedReport()}
     */
    public boolean getIsConsolidated() {

        requireLoaded();

        return mIsConsolidated;
    }

    public ConsolidatedData[] getConsolidatedData() {

        if (mConsolidatedData == null) {

            // Loaded once by this return's objectid; a null result is cached as an empty array, so
            // the query is not repeated.
            ConsolidatedData[] data = ConsolidatedDataPersistencyManager.getConsolidatedDatas(getObjectid());

            if (data != null) {
            
                mConsolidatedData = data;
            
            } else {
            
                mConsolidatedData = new ConsolidatedData[0];
            }
        }

        return mConsolidatedData;
    }

    public void setConsolidatedData(ConsolidatedData[] consData) {

        // Null is stored as an empty array, which keeps getConsolidatedData from querying
        // persistence afterwards.
        if (consData != null) {

            mConsolidatedData = consData;

        } else {

            mConsolidatedData = new ConsolidatedData[0];
        }
    }
    
    /**
     * Calculates total output tax for the whole report.
     * 
     * @return total output tax 
     */
    public BigDecimal getOutputTaxTotal() {
        
        // Both totals are computed together on first access and cached. setEntries resets them.
        if (mOutputTaxTotal == null) {
            
            calculateTaxTotal();
        }
        
        return mOutputTaxTotal;
    }

    /**
     * Calculates total input tax for the whole report.
     * 
     * @return total input tax 
     */
    public BigDecimal getInputTaxTotal() {
   
        // Either getter fills both totals in one pass, so the other one is then served from the
        // cache.
        if (mInputTaxTotal == null) {
            
            calculateTaxTotal();
        }
        
        return mInputTaxTotal;
    }
    
    private void calculateTaxTotal() {
        
        // Both sums start at zero on each run. Example: output entries with tax 100 and 50 and an
        // input entry with tax 30 give 150 and 30.
        mOutputTaxTotal = BigDecimalMapper.ZERO;
        mInputTaxTotal = BigDecimalMapper.ZERO;
        
        // Called for its side effect only: it makes sure mVATReturnEntries is filled before the
        // loop reads the field directly.
        getEntries();
    
        for (int i = 0; i < mVATReturnEntries.length; i++) {
            
            if (mVATReturnEntries[i].getTaxAssignmentNumber().getIsOutputTax()) {
                
                mOutputTaxTotal = mOutputTaxTotal.add(mVATReturnEntries[i].getTax());
                
            } else {
                
                mInputTaxTotal = mInputTaxTotal.add(mVATReturnEntries[i].getTax());
            }
        }
    }

    public String getTaxPeriodForNote() throws BusinessDomainException {
        
        // The period text for a note comes from VATReturnCEReportManager, built around this
        // return.
        return new VATReturnCEReportManager(this).getTaxReportPeriod();
    }

    public static boolean getIsEntryForPos44(String taxAssignmentOid) {
        
        boolean result = false;

        // The result equals what VATReturnCEPersistencyManager.isOidVATReturn returns for the tax
        // assignment oid.
        if (VATReturnCEPersistencyManager.isOidVATReturn(taxAssignmentOid)) {
                        
            result = true;
        }
        
        return result;
    }
    
    /**
     * The sums of this return, null until setSalesReduction has run.
     */
    private BigDecimal mDiscountForStandardRate;

    private BigDecimal mDiscountForReducedRate;

    private BigDecimal mDiscountForAccomodationRate; 
    
    private BigDecimal mAdjustmentForStandardRate;

    private BigDecimal mAdjustmentForReducedRate;

    private BigDecimal mAdjustmentForAccomodationRate; 
    
    /**
     * Once true, setSalesReduction returns at once, so entries changed later by setEntries are not
     * reflected in the six sums.
     */
    private boolean mSalesReductionCalculated = false;

    /**
     * Computed once per instance.
     */
    public void setSalesReduction() {
      
        if (!mSalesReductionCalculated) {
        
            // The flag is set before the sums are built, so a failure during the loop leaves the
            // flag set with partial sums.
            mSalesReductionCalculated = true;
            
            mDiscountForStandardRate = BigDecimal.ZERO;
            mDiscountForReducedRate = BigDecimal.ZERO;
            mDiscountForAccomodationRate = BigDecimal.ZERO;
        
            mAdjustmentForStandardRate = BigDecimal.ZERO;
            mAdjustmentForReducedRate = BigDecimal.ZERO;
            mAdjustmentForAccomodationRate = BigDecimal.ZERO;

            // Only output tax entries count; each of their journal rows adds its net amount to at
            // most one adjustment sum and at most one discount sum.
            IVATReturnCEEntry[] entries = getEntries();
            
            for (int i = 0; i < entries.length; i++) {
                
                ITaxAssignmentNumber tan = entries[i].getTaxAssignmentNumber();
                
                if (entries[i].getTaxAssignmentNumber().getIsOutputTax()) {
                
                    TaxreturnnlentryContainer[] journals = VATReturnCEPersistencyManager.getJournals(entries[i]);
                    
                    if (journals != null) {
                                                
                        for (int j = 0; j < journals.length; j++) {
                            
                            BigDecimal netamount = journals[j].netamount;
                            
                            // Debit rows count negative: a debit row with net 100 adds -100.
                            if (journals[j].debit) {
                                
                                netamount = netamount.negate();
                            }

                            // adjustments booked at net position 44 or 235
                            if (tan.getUVAPosNet() == 44 || tan.getUVAPosNet() == 235) {
                            
                                // Tax positions 70, 300, 301 and 302 go to the standard sum, 71,
                                // 310, 311 and 312 to the reduced sum, and 74, 340, 341 and 342 to
                                // the accommodation sum; other tax positions add no adjustment.
                                switch (tan.getUVAPosTax()) {
                                
                                    case 70:
                                        mAdjustmentForStandardRate = 
                                            mAdjustmentForStandardRate.add(netamount);                                                    
                                        break;
                                        
                                    case 71:
                                        mAdjustmentForReducedRate = 
                                            mAdjustmentForReducedRate.add(netamount);                                                    
                                        break;
                                        
                                    case 74:
                                        mAdjustmentForAccomodationRate = 
                                            mAdjustmentForAccomodationRate.add(netamount);                                                    
                                        break;
                                        
                                    case 300: 
                                        
                                        mAdjustmentForStandardRate = 
                                            mAdjustmentForStandardRate.add(netamount);                                                    
                                        
                                        break;
                                        
                                    case 301:
                                    case 302:
                                        
                                        mAdjustmentForStandardRate = 
                                            mAdjustmentForStandardRate.add(netamount);                                                    
                                        
                                        break;
                                        
                                    case 310:
                                        
                                        mAdjustmentForReducedRate = 
                                            mAdjustmentForReducedRate.add(netamount);                                                    
                                        
                                        break;
                                        
                                    case 311:
                                    case 312:
                                        
                                        mAdjustmentForReducedRate = 
                                            mAdjustmentForReducedRate.add(netamount);                                                    
                                        
                                        break;
                                        
                                    case 340:
                                        
                                        mAdjustmentForAccomodationRate = 
                                            mAdjustmentForAccomodationRate.add(netamount);                                                    
                                        
                                        break;
                                        
                                    case 341:
                                    case 342:
                                        
                                        mAdjustmentForAccomodationRate = 
                                            mAdjustmentForAccomodationRate.add(netamount);                                                    
                                        
                                        break;
                                }
                            }
                            
                            // Example: net position 44, tax position 300 and a debit row of 100
                            // add -100 to the standard adjustment above; transaction type 2 enters
                            // the switch below, but net position 44 matches no discount group, so
                            // no discount is added.
                            if (tan.getUVAPosTax() == 0
                                || tan.getUVAPosTax() == 300
                                || tan.getUVAPosTax() == 310
                                || tan.getUVAPosTax() == 340
                                || tan.getUVAPosTax() == 301
                                || tan.getUVAPosTax() == 311
                                || tan.getUVAPosTax() == 341
                                || tan.getUVAPosTax() == 302
                                || tan.getUVAPosTax() == 312
                                || tan.getUVAPosTax() == 342) {
                                
                                // Only transaction types 2 and 6 add a discount; other types fall
                                // through the switch without effect.
                                switch (journals[j].transactiontype) {
                                                                      
                                    case 2:
                                    case 6:
                                        
                                        // Example: net position 70, tax position 0, transaction
                                        // type 6 and a credit row of 80 add 80 to the standard
                                        // discount.
                                        if (tan.getUVAPosNet() == 70 
                                            || tan.getUVAPosNet() == 300
                                            || tan.getUVAPosNet() == 301
                                            || tan.getUVAPosNet() == 302) {
                                                
                                            mDiscountForStandardRate =  
                                                mDiscountForStandardRate.add(netamount);
                                            
                                        } else if (tan.getUVAPosNet() == 71
                                            || tan.getUVAPosNet() == 310
                                            || tan.getUVAPosNet() == 311
                                            || tan.getUVAPosNet() == 312) {

                                            mDiscountForReducedRate =  
                                                mDiscountForReducedRate.add(netamount);
                                            
                                        } else if (tan.getUVAPosNet() == 74
                                            || tan.getUVAPosNet() == 340
                                            || tan.getUVAPosNet() == 341
                                            || tan.getUVAPosNet() == 342) {
                                            
                                            mDiscountForAccomodationRate =  
                                                mDiscountForAccomodationRate.add(netamount);
                                        }
                                        
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    public Jurisdiction getJurisdiction() {
        
        return JurisdictionFactory.getJurisdiction(getAccountingCompany().getJurisdictionType());
    }
    
    public void setReportedAmount(BigDecimal reportedAmount) {
    
        // Assigned without protocol; a null is turned into zero by the next getReportedAmount
        // call.
        mReportedAmount = reportedAmount;
    }
    
    public boolean hasSalesReduction() {
        
        // setSalesReduction must have run first, since the sums are null before that and signum()
        // would fail.
        boolean result = true;
        
        // compare by value, the sums may carry a scale
        if (mDiscountForStandardRate.signum() == 0
            && mDiscountForReducedRate.signum() == 0
            && mDiscountForAccomodationRate.signum() == 0
            && mAdjustmentForStandardRate.signum() == 0
            && mAdjustmentForReducedRate.signum() == 0
            && mAdjustmentForAccomodationRate.signum() == 0) {
            
            result = false;
        }

        // Example: all sums zero except an accommodation adjustment of -5 gives true; all six at
        // zero gives false.
        return result;
    }
    
    public BigDecimal getDiscountForStandardRate() { 
    
        // This getter and the five below return null until setSalesReduction has run.
        return mDiscountForStandardRate;
    }

    public BigDecimal getDiscountForReducedRate() {
    
        return mDiscountForReducedRate;
    }

    public BigDecimal getDiscountForAccomodationRate() {
    
        return mDiscountForAccomodationRate;
    }

    public BigDecimal getAdjustmentForStandardRate() {
    
        return mAdjustmentForStandardRate;
    }

    public BigDecimal getAdjustmentForReducedRate() {
    
        return mAdjustmentForReducedRate;
    }

    public BigDecimal getAdjustmentForAccomodationRate() {
    
        return mAdjustmentForAccomodationRate;
    }
    
    /**
     * See also {@link #getVATAccountForCloseTaxAccounts()}
     */
    public NLAccountCompanySetting getAdditionalVATAccountForCloseTaxAccounts()
            throws BusinessDomainException {
    
        NLAccountCompanySetting result = null;
        
        // Only PL uses an additional account here; it is required and raises the accounts-missing
        // exception when absent, while every other jurisdiction gets null.
        if (getAccountingCompany().getJurisdictionType() == JurisdictionType.PL) {
        
            result = ((VATReturnOptionsCE) getOptions()).getAdditionalVATAccount();
            
            if (result == null) {
            
                throw VATReturnExceptionMapper.makeAccountsMissingDomainException();
            }
        }
        
        return result;
    }
    
    public void checkForClose() throws BusinessDomainException {
    
        // The position assignment check runs before the checks of the base class, so its error is
        // reported first.
        checkAssignmentPositions();
        
        super.checkForClose();
    }
    
    public void close() throws BusinessDomainException {
             
        // An annual return returns without changing anything.
        if (getIsAnnual()) {
        
            // No need to close annual report
            return;
        }
        
        // Throws while any member return of a consolidation is still open, before any closed flag
        // is changed.
        checkConsolidationReportsClosed();
        
        // An annual correction of a consolidation group is only flagged as closed.
        if (VATReturnCEHelper.isAnnualCorrection(this) && getIsConsolidated()) {
            
            setIsClosed(true);
        
        } else {
                    
            super.close();
        }
    }
    
    /**
     * Unlike close, reopening does not look at the consolidation members; the annual-correction
     * case only clears the flag.
     */
    public void reopen() throws BusinessDomainException {
        
        // An annual correction of a consolidation group is only flagged as open.
        if (VATReturnCEHelper.isAnnualCorrection(this) && getIsConsolidated()) {
            
            setIsClosed(false);
            
        } else {
            
            super.reopen();
        }
    }
    
    public void checkAssignmentPositions() throws BusinessDomainException {

        // Any reported position pair blocks closing; all pairs are folded into one error value for
        // the exception.
        List<PositionPair> errors = VATPositionAssignmentList.checkAssignmentPositions(this); 
    
        if (!errors.isEmpty()) {
        
            throw  VATReturnCEExceptionMapper.
                makeIncorrectVATPositionAssignmentDomainException(VATPositionAssignmentList.getErrorValue(errors));
        }
    }
    
    private void checkConsolidationReportsClosed() throws BusinessDomainException {
   
        // Only consolidated returns check their members; members without a VATReturnCE are
        // skipped.
        if (getIsConsolidated()) {
            
            ConsolidatedData[] consData = getConsolidatedData();
            
            if (consData != null) {
                
                for (int i = 0; i < consData.length; i++) {
                    
                    IVATReturnCE vat = consData[i].getVATReturnCE();
                    
                    if ((vat != null) && (!vat.getIsClosed())) {
                        
                        // The first open member in array order stops the loop, and the short name
                        // of its company's current address goes into the exception.
                        String name = vat.getAccountingCompany().getCurrentAddress().getShortName();
                        
                        throw VATReturnCEExceptionMapper.makeNoConsolidationReportClosingException(name);
                    }
                }
            }
        }
    }

    @Override
    public SimplePeriod getValidPeriod() {
        // The valid period is the period that getPeriodDates resolves, so getTaxPeriod and closing
        // use the same dates.
        return getPeriodDates();
    }

    @Override
    public IAdditionalVATReturnDataPL getAdditionalVATReturnDataPL() {
        requireLoaded();
        return mAdditionalVATReturnDataPL;
    }

    public void setAdditionalVATReturnDataPL(IAdditionalVATReturnDataPL additionalVATReturnDataPL) {
        // Assigned without protocol and without a jurisdiction check, unlike the IT data setter.
        mAdditionalVATReturnDataPL = additionalVATReturnDataPL;
    }
}
