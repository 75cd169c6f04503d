package com.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.AccountType;
import com.dravodor.accounting.domain.nominalledger.AssetCategory;
import com.dravodor.accounting.domain.nominalledger.LiabilityCategory;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.dao.Container;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A VAT return of a company (table taxreturnreport_T): its note, whether it is closed, and the
 * payment posted when it was closed. The country classes add the period and amounts.
 */
public abstract class VATReturn extends PersistentObject implements IVATReturn {

    private static final Logger LOGGER = LoggerFactory.getLogger(VATReturn.class);

    private AccountingCompany mAccountingCompany;
    private String mNote;
    private boolean mIsClosed;
    private String mOidPayment;
    private Container mPersistencyContainer;
    private VATReturnOptions mOptions;
    private FinancialYear mFinancialYearForClosingTaxAccounts;
    private Date mTransactionDateForClosingTaxAccounts;

    /** A new return of the company. */
    protected VATReturn(AccountingCompany accountingCompany) {
        mAccountingCompany = accountingCompany;
    }

    /** A stored return of the company, filled by its persistency manager. */
    protected VATReturn(AccountingCompany accountingCompany, boolean readOnly, boolean deferredLoad) {
        super(readOnly);
        mAccountingCompany = accountingCompany;
    }

    /** A stored return, read at its first use. */
    protected VATReturn(String objectid, int version) {
        super(objectid, version);
    }

    @Override
    protected void load() {
        VATReturnPersistencyManager.load(this);
    }

    @Override
    protected void destroyImpl() throws BusinessDomainException {
        deleteImpl();
    }

    protected void deleteImpl() {
        VATReturnPersistencyManager.delete(this);
    }

    void fill(Container container) {
        mPersistencyContainer = container;
        setObjectid(container.getObjectid());
        load();
    }

    void setBaseData(AccountingCompany accountingCompany, String note, boolean isClosed, String oidPayment) {
        mAccountingCompany = accountingCompany;
        mNote = note;
        mIsClosed = isClosed;
        mOidPayment = oidPayment;
    }

    /** The row the return was read from, null where it was not read through a query. */
    public Container getPersistencyContainer() {
        return mPersistencyContainer;
    }

    /** Logs the change of a field of a stored return. */
    protected void protocol(String key, Object oldValue, Object newValue) {
        requireLoaded();
        if (!isNew() && !Objects.equals(oldValue, newValue)) {
            LOGGER.info("{} {}: {} changed from {} to {}", getClass().getSimpleName(), getObjectid(), key, oldValue, newValue);
        }
    }

    public AccountingCompany getAccountingCompany() {
        requireLoaded();
        return mAccountingCompany;
    }

    public String getNote() {
        requireLoaded();
        return mNote;
    }

    public void setNote(String note) {
        protocol("note", mNote, note);
        mNote = note;
    }

    public boolean getIsClosed() {
        requireLoaded();
        return mIsClosed;
    }

    public void setIsClosed(boolean isClosed) {
        protocol("closed", mIsClosed, isClosed);
        mIsClosed = isClosed;
    }

    /** The financial year the closing of the tax accounts is posted in, as given; null for the year of its date. */
    public FinancialYear getFinancialYearForClosingTaxAccounts() {
        requireLoaded();
        return mFinancialYearForClosingTaxAccounts;
    }

    public void setFinancialYearForClosingTaxAccounts(FinancialYear financialYear) {
        mFinancialYearForClosingTaxAccounts = financialYear;
    }

    /** The date the closing of the tax accounts is posted on, as given; null for the calculated one. */
    public Date getTransactionDateForClosingTaxAccounts() {
        requireLoaded();
        return mTransactionDateForClosingTaxAccounts;
    }

    public void setTransactionDateForClosingTaxAccounts(Date transactionDate) {
        mTransactionDateForClosingTaxAccounts = transactionDate;
    }

    String getOidPayment() {
        requireLoaded();
        return mOidPayment;
    }

    /** The period the return is for; none at this level. */
    public SimplePeriod getValidPeriod() {
        return null;
    }

    /** The company and period, so that a return and its corrections share the key. */
    @Override
    public String getDomainKey() {
        SimplePeriod period = getValidPeriod();
        if (period == null) {
            return super.getDomainKey();
        }
        return getAccountingCompany().getObjectid() + "/" + DateMapper.toString(period.getValidFrom()) + "/"
                + DateMapper.toString(period.getValidUntil());
    }

    public VATReturnOptions getOptions() {
        if (mOptions == null) {
            mOptions = VATReturnReportFactory.getClassForVATReturnOptions(getAccountingCompany(), true, true);
        }
        return mOptions;
    }

    public NLAccountCompanySetting getVATAccountForPayment() throws BusinessDomainException {
        return getOptions().getVATAccount();
    }

    /** The number of a correction as part of the payment's text, "" at this level. */
    protected String getCorrectionNumberForPayment() {
        return "";
    }

    public void checkForClose() throws BusinessDomainException {
        if (getIsClosed()) {
            throw VATReturnExceptionMapper.makeVATReturnClosedDomainException();
        }
    }

    /** Closes the return and its reported transactions; with automatic posting in the options its payment is posted. */
    public void close() throws BusinessDomainException {
        checkForClose();
        setIsClosed(true);
        makeSaveable();
        VATReturnPersistencyManager.setTaxReturnStatus(getObjectid(), 2);
        if (getOptions().getAutomaticPosting()) {
            automaticPosting();
        }
    }

    /** Opens a closed return and its reported transactions again and takes back the payment posted when it was closed. */
    public void reopen() throws BusinessDomainException {
        if (!getIsClosed()) {
            throw VATReturnExceptionMapper.makeVATReturnNotClosedDomainException();
        }
        if (mOidPayment != null) {
            VATReturnPersistencyManager.deletePayment(mOidPayment);
            mOidPayment = null;
        }
        setIsClosed(false);
        makeSaveable();
        VATReturnPersistencyManager.setTaxReturnStatus(getObjectid(), 1);
    }

    protected void automaticPosting() throws BusinessDomainException {
    }

    /** The date the closing of the tax accounts is posted on where none was given: today at this level. */
    public Date calculateTransactionDateForClosingTaxAccounts() {
        return DateHelper.today();
    }

    /** Posts the payment of amount from the VAT account to the payment account of the options, dated for closing. */
    protected void generatePayment(BigDecimal amount) throws BusinessDomainException {
        NLAccountCompanySetting vatAccount = getVATAccountForPayment();
        NLAccountCompanySetting paymentAccount = getOptions().getPaymentAccount();
        if (vatAccount == null || paymentAccount == null) {
            throw VATReturnExceptionMapper.makeAccountsMissingDomainException();
        }
        Date date = getTransactionDateForClosingTaxAccounts() != null ? getTransactionDateForClosingTaxAccounts()
                : calculateTransactionDateForClosingTaxAccounts();
        FinancialYear year = getFinancialYearForClosingTaxAccounts() != null ? getFinancialYearForClosingTaxAccounts()
                : getAccountingCompany().getFinancialYear(date);
        mOidPayment = VATReturnPersistencyManager.postPayment(getAccountingCompany(), amount, vatAccount, paymentAccount,
                date, year, "VAT " + getObjectid() + getCorrectionNumberForPayment());
    }

    public static VATReturn[] getVATReturnReports(AccountingCompany accountingCompany, boolean showAllCompanies) {
        return VATReturnPersistencyManager.getVATReturns(showAllCompanies ? null
                : VATReturnPersistencyManager.getCompanyFilter(accountingCompany.getObjectid()));
    }

    public static VATReturn[] getVATReturnReports(Criterion filter) {
        return VATReturnPersistencyManager.getVATReturns(filter);
    }

    /** The account category of output tax (a liability) or input tax (an asset) accounts. */
    public static String getTaxAccountCategory(boolean outputTax) {
        return outputTax ? LiabilityCategory.OUTPUTTAX.name() : AssetCategory.INPUTTAX.name();
    }

    public static String getTaxAccountType(boolean outputTax) {
        return outputTax ? AccountType.LIABILITY.name() : AccountType.ASSET.name();
    }
}
