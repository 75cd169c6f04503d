package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.Jurisdiction;
import com.dravodor.framework.domain.company.JurisdictionFactory;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * A posted transaction (table nominaltransact_T) with its entries (nlentry_T). Saving it in a
 * service runs the checks of a finished transaction, prepares its entries through the hooks of
 * its kind, and writes the header, the entries and the balances of its personal accounts.
 */
public abstract class NominalTransactionBase extends PersistentObject {

    private static final Logger LOGGER = LoggerFactory.getLogger(NominalTransactionBase.class);

    /** Rounding difference a tax amount may have against its net amounts. */
    private static final BigDecimal TAX_ROUNDING = new BigDecimal("0.01");

    private final int mTransactionPersistencyType;
    private DocumentType mDocumentType;
    private AccountingCompany mCompany;
    private String mOidBatch;
    private FinancialYear mFinancialYear;
    private UseType mUseType;
    private Date mTransactionDate;
    private Date mDocumentDate;
    private Date mTaxDate;
    private String mReferenceNumber;
    private String mText;
    private String mProcessId;
    private boolean mIsUnfinished;
    private boolean mIsRecurring;
    private boolean mFromRecurringToTrue;
    private boolean mIsAutomaticProcessing;
    private BigDecimal mTotal;
    private BigDecimal mBaseTotal;
    private ICurrency mEnteredCurrency;
    private BigDecimal mConversionRate;
    private TaxRate mFixTaxRate;
    private String mOidReverseTransaction;
    private boolean mIsCancelTransaction;
    private boolean mIsJournalised;
    private boolean mIsInEcSalesList;
    /** 0 in no VAT return, 1 in a VAT return, 2 in a closed VAT return. */
    private int mTaxReturnStatus;
    /** The stored Taxation.TaxationType: target taxation, or act taxation where tax falls due when paid. */
    int mTaxationType;
    private CancelData mCancelData;
    /**
     * Per personal account, debit less credit in base currency, all and without the entries kept
     * out of the net balance, still to be added to its balances.
     */
    private Map<String, BigDecimal[]> mAccountBalances;
    protected String mCreatorID;
    protected boolean mLoadedEntries;
    protected BaseDifferenceEntry mBaseDifferenceEntry;

    /** A new transaction posted in the batch. */
    public NominalTransactionBase(Batch batch, int transactionPersistencyType) throws BusinessDomainException {
        this(batch.getAccountingCompany(), transactionPersistencyType);
        mOidBatch = batch.getObjectid();
    }

    /** A new transaction of the company. */
    public NominalTransactionBase(AccountingCompany company, int transactionPersistencyType) {
        mTransactionPersistencyType = transactionPersistencyType;
        mCompany = company;
        setObjectid(UUID.randomUUID().toString());
    }

    /** A transaction its persistency manager fills from its row. */
    public NominalTransactionBase(boolean readOnly, int transactionPersistencyType) {
        super(readOnly);
        mTransactionPersistencyType = transactionPersistencyType;
    }

    /** A stored transaction, loaded at its first use. */
    protected NominalTransactionBase(String objectid, int transactionPersistencyType) {
        super(objectid);
        mTransactionPersistencyType = transactionPersistencyType;
    }

    public NominalTransactionBase(String objectid, int version, int transactionPersistencyType) {
        super(objectid, version);
        mTransactionPersistencyType = transactionPersistencyType;
    }

    public NominalTransactionBase(String objectid, int version, Batch batch, int transactionPersistencyType) {
        this(objectid, version, transactionPersistencyType);
        mOidBatch = batch.getObjectid();
    }

    /**
     * The cancel transaction of toCancel: its header on the date and in the financial year of the
     * cancel data, totals negated; both refer to each other.
     */
    protected NominalTransactionBase(NominalTransactionBase toCancel, CancelData cancelData) throws BusinessDomainException {
        this(toCancel.getCompany(), toCancel.getTransactionPersistencyType());
        mOidBatch = toCancel.mOidBatch;
        mUseType = toCancel.getUseType();
        mTransactionDate = cancelData.getTransactionDate();
        mFinancialYear = cancelData.getFinancialYear();
        mDocumentDate = toCancel.getDocumentDate();
        mTaxDate = toCancel.getTaxDate();
        mReferenceNumber = toCancel.getReferenceNumber();
        mText = toCancel.getText();
        mProcessId = toCancel.getProcessId();
        mTotal = BigDecimalMapper.negate(toCancel.getTotal());
        mBaseTotal = BigDecimalMapper.negate(toCancel.getBaseTotal());
        mEnteredCurrency = toCancel.getEnteredCurrency();
        mConversionRate = toCancel.getConversionRate();
        mFixTaxRate = toCancel.getFixTaxRate();
        mTaxationType = toCancel.mTaxationType;
        mIsCancelTransaction = true;
        mCancelData = cancelData;
        mOidReverseTransaction = toCancel.getObjectid();
        toCancel.mOidReverseTransaction = getObjectid();
    }

    /** The transaction of that objectid, of the class of its kind; null where there is none. */
    public static NominalTransactionBase getNominalTransactionBase(String objectid, int version) {
        return NominalTransactionBasePersistencyManager.getTransaction(objectid);
    }

    @Override
    protected void load() {
        NominalTransactionBasePersistencyManager.load(this);
    }

    public abstract TransactionType getTransactionType();

    /** The cancel transaction of a cancelled transaction, the cancelled one of a cancel transaction, else null. */
    public abstract NominalTransactionBase getReverseTransactionBase();

    protected abstract void createCancelTransaction(CancelData cancelData) throws BusinessDomainException;

    protected abstract void deleteCancelTransaction() throws BusinessDomainException;

    public abstract NominalLedgerEntry[] getAllEnteredEntries();

    public abstract NominalLedgerEntry[] getSortedAllEnteredEntries();

    public abstract PersonalAccountEntry[] getAllPersonalAccountEntries();

    public abstract NominalLedgerEntry[] getNominalEntries();

    public abstract void setNominalEntries(NominalLedgerEntry[] nominalEntries) throws BusinessDomainException;

    public abstract NominalTaxEntry[] getTaxEntries();

    public abstract void setTaxEntries(NominalTaxEntry[] taxEntries) throws BusinessDomainException;

    protected abstract BigDecimal getCalculatedTotal();

    protected abstract void checkFinishedTransaction() throws BusinessDomainException;

    protected abstract void setContraAccounts();

    protected abstract void setEuVatNumber() throws BusinessDomainException;

    protected abstract void setNoNetBalance();

    protected abstract void adjustOpenItems() throws BusinessDomainException;

    protected abstract void setDownPaymentRequestsToDone() throws BusinessDomainException;

    protected abstract void calculateTaxTotals();

    /** The base total of the header. */
    public abstract BigDecimal makeBaseTotal();

    /** Reverses the transaction by a cancel transaction posted with the cancel data; returns it. */
    public NominalTransactionBase cancel(CancelData cancelData) throws BusinessDomainException {
        checkIfAmendingAllowed(ProcessingStatus.TransactionStatusType.CANCEL);
        mCancelData = cancelData;
        makeSaveable();
        createCancelTransaction(cancelData);
        return getReverseTransactionBase();
    }

    /** The check of a finished transaction, then the hooks that prepare the entries and totals. */
    @Override
    protected void check() throws BusinessDomainException {
        if (!getIsUnfinished()) {
            checkFinishedTransaction();
        }
        setContraAccounts();
        setEuVatNumber();
        setNoNetBalance();
        adjustOpenItems();
        setDownPaymentRequestsToDone();
        calculateTaxTotals();
        mBaseTotal = makeBaseTotal();
    }

    /** Writes the header and the entries; a new finished transaction adds to its accounts' balances. */
    @Override
    protected void saveImpl() {
        if (mAccountBalances == null && isNew() && !getIsUnfinished()) {
            addToAccountBalance();
        }
        NominalTransactionBasePersistencyManager.save(this);
        List<NominalLedgerEntry> entries = new ArrayList<>(Arrays.asList(getAllEnteredEntries()));
        if (mBaseDifferenceEntry != null) {
            entries.add(mBaseDifferenceEntry);
        }
        try {
            for (NominalLedgerEntry entry : entries) {
                entry.execute();
            }
        } catch (BusinessDomainException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        if (mAccountBalances != null) {
            NominalTransactionBasePersistencyManager.addToBalances(this, mAccountBalances);
            mAccountBalances.clear();
        }
    }

    /** Deletes the cancel transaction of a cancelled one, the entries, the header and what it added to the balances. */
    @Override
    protected void destroyImpl() throws BusinessDomainException {
        if (!getIsCancelTransaction() && getReverseTransactionBase() != null) {
            deleteCancelTransaction();
        }
        if (!getIsUnfinished()) {
            addToAccountBalance();
            for (BigDecimal[] balance : mAccountBalances.values()) {
                balance[0] = balance[0].negate();
                balance[1] = balance[1].negate();
            }
            NominalTransactionBasePersistencyManager.addToBalances(this, mAccountBalances);
        }
        for (NominalLedgerEntry entry : getAllEnteredEntries()) {
            NominalLedgerEntryPersistencyManager.delete(entry);
        }
        if (mBaseDifferenceEntry != null) {
            NominalLedgerEntryPersistencyManager.delete(mBaseDifferenceEntry);
        }
        NominalTransactionBasePersistencyManager.delete(this);
    }

    /** Takes the amounts of the personal account entries as they are now, to be added to the balances at saving. */
    protected void addToAccountBalance() {
        mAccountBalances = new LinkedHashMap<>();
        for (PersonalAccountEntry entry : getAllPersonalAccountEntries()) {
            BigDecimal[] balance = mAccountBalances.computeIfAbsent(entry.getPersonalAccount().getObjectid(),
                    oid -> new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
            balance[0] = balance[0].add(entry.getSignedBaseAmount());
            if (!entry.getNoNetBalance()) {
                balance[1] = balance[1].add(entry.getSignedBaseAmount());
            }
        }
    }

    /** Refuses a change while the transaction has one of the states. */
    protected void checkIfAmendingAllowed(ProcessingStatus.TransactionStatusType... states) throws BusinessDomainException {
        for (ProcessingStatus.TransactionStatusType state : states) {
            if (hasState(state)) {
                throw TransactionExceptionMapper.makeAmendingNotAllowedDomainException(state.name());
            }
        }
    }

    private boolean hasState(ProcessingStatus.TransactionStatusType state) {
        requireLoaded();
        switch (state) {
            case JOURNALISED:
                return mIsJournalised;
            case CANCEL:
                return getReverseTransactionBase() != null;
            case CREATED_VAT_RETURN:
                return mTaxReturnStatus >= 1;
            case VAT_RETURN_CLOSED:
                return mTaxReturnStatus == 2;
            case CREATED_EC_SALES_LIST:
                return mIsInEcSalesList;
            case HAS_ALLOCATED_ITEM:
                return getHasAllocatedItem();
            default:
                return getHasOpenItemPaidBySplitPayment();
        }
    }

    protected boolean getHasAllocatedItem() {
        return false;
    }

    protected boolean getHasOpenItemPaidBySplitPayment() {
        return false;
    }

    /** Debit and credit amounts of the entries must be equal; returns the debit total. */
    protected BigDecimal checkBalanced() throws BusinessDomainException {
        BigDecimal debit = BigDecimalMapper.ZERO;
        BigDecimal credit = BigDecimalMapper.ZERO;
        for (NominalLedgerEntry entry : getAllEnteredEntries()) {
            if (entry.getIsDebit()) {
                debit = BigDecimalMapper.add(debit, entry.getEnteredAmount());
            } else {
                credit = BigDecimalMapper.add(credit, entry.getEnteredAmount());
            }
        }
        if (debit.compareTo(credit) != 0) {
            throw TransactionExceptionMapper.makeNotBalancedDomainException();
        }
        return debit;
    }

    /** A foreign currency needs a positive conversion rate. */
    protected void checkForeignCurrencyRate() throws BusinessDomainException {
        if (isForeignCurrency() && (mConversionRate == null || mConversionRate.signum() <= 0)) {
            throw TransactionExceptionMapper.makeConversionRateMissingDomainException();
        }
    }

    /** In a foreign currency, each base amount may differ from its converted amount by the setup's tolerance at most. */
    protected void checkCurrencyTolerance(ConversionTableType conversionTableType) throws BusinessDomainException {
        if (!isForeignCurrency()) {
            return;
        }
        BigDecimal tolerance = getFinanceSetup().getConversionTolerance(conversionTableType);
        for (NominalLedgerEntry entry : getAllEnteredEntries()) {
            BigDecimal difference = BigDecimalMapper.subtract(entry.getBaseAmount(), toBaseAmount(entry.getEnteredAmount()));
            if (difference.abs().compareTo(tolerance) > 0) {
                throw TransactionExceptionMapper.makeCurrencyToleranceExceededDomainException(conversionTableType.name());
            }
        }
    }

    /** The transaction date lies in the transaction's financial year or its closing periods. */
    protected void checkTransactionDate() throws BusinessDomainException {
        FinancialYear year = getFinancialYear();
        if (getTransactionDate() == null || year == null
                || !DateHelper.between(getTransactionDate(), year.getValidFrom(), year.getYearEndDate())) {
            throw TransactionExceptionMapper.makeTransactionDateNotInFinancialYearDomainException();
        }
    }

    protected void checkDocumentDate() throws BusinessDomainException {
        if (getDocumentDate() == null) {
            throw TransactionExceptionMapper.makeDocumentDateMissingDomainException();
        }
    }

    /** Where the reference number must be unique it must be so; a cancel transaction repeats the one it cancels. */
    protected void checkReferenceNumber() throws BusinessDomainException {
        if (!getIsCancelTransaction() && referenceNumberMustBeUnique() && isReferenceNumberNotUnique()) {
            throw TransactionExceptionMapper.makeReferenceNumberNotUniqueDomainException(getReferenceNumber());
        }
    }

    public boolean referenceNumberMustBeUnique() {
        return false;
    }

    protected boolean isReferenceNumberNotUnique() {
        return false;
    }

    /**
     * Each tax entry has a tax rate, and the tax entries of a rate come to the rate of the nominal
     * entries of that rate (debit less credit), to a cent.
     */
    protected void checkTaxes() throws BusinessDomainException {
        Map<TaxRate, BigDecimal> taxByRate = new HashMap<>();
        for (NominalTaxEntry taxEntry : getTaxEntries()) {
            if (taxEntry.getTaxRate() == null) {
                throw TransactionExceptionMapper.makeTaxRateMissingDomainException();
            }
            taxByRate.merge(taxEntry.getTaxRate(), taxEntry.getSignedEnteredAmount(), BigDecimal::add);
        }
        for (Map.Entry<TaxRate, BigDecimal> tax : taxByRate.entrySet()) {
            BigDecimal net = BigDecimalMapper.ZERO;
            for (NominalLedgerEntry entry : getNominalEntries()) {
                if (tax.getKey().equals(entry.getTaxRate())) {
                    net = net.add(entry.getSignedEnteredAmount());
                }
            }
            BigDecimal expected = net.multiply(tax.getKey().getRate()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            if (expected.subtract(tax.getValue()).abs().compareTo(TAX_ROUNDING) > 0) {
                throw TransactionExceptionMapper.makeWrongTaxAmountDomainException(String.valueOf(tax.getKey().getRate()));
            }
        }
    }

    /** A transaction with tax entries needs a tax date. */
    protected void checkTaxDate() throws BusinessDomainException {
        if (getTaxEntries().length > 0 && getTaxDate() == null) {
            throw TransactionExceptionMapper.makeTaxDateMissingDomainException();
        }
    }

    /** Every entry is posted to an account. */
    protected void checkCostingForEntries() throws BusinessDomainException {
        for (NominalLedgerEntry entry : getAllEnteredEntries()) {
            if (entry.getAccount() == null) {
                throw TransactionExceptionMapper.makeAccountMissingDomainException();
            }
        }
    }

    /** Tax entries taken over without a base amount get it from their entered amount at the transaction's rate. */
    protected void convertForImportTaxEntries() {
        for (NominalTaxEntry taxEntry : getTaxEntries()) {
            if (taxEntry.getBaseAmount() == null) {
                taxEntry.setBaseAmount(toBaseAmount(taxEntry.getEnteredAmount()));
            }
        }
    }

    /** The amount in base currency at the transaction's conversion rate. */
    public BigDecimal toBaseAmount(BigDecimal amount) {
        if (amount == null || !isForeignCurrency() || mConversionRate == null) {
            return amount;
        }
        BigDecimal base = amount.multiply(mConversionRate);
        ICurrency baseCurrency = getFinanceSetup().getBaseCurrency();
        return baseCurrency == null ? base.setScale(2, RoundingMode.HALF_UP) : baseCurrency.round(base);
    }

    /** Whether the entered currency is not the company's base currency. */
    public boolean isForeignCurrency() {
        ICurrency enteredCurrency = getEnteredCurrency();
        FinanceSetup setup = enteredCurrency == null ? null : getFinanceSetup();
        return setup != null && setup.getBaseCurrency() != null
                && !Objects.equals(enteredCurrency.getObjectid(), setup.getBaseCurrency().getObjectid());
    }

    /** The nominal entries by account code, then entry number. */
    protected NominalLedgerEntry[] getSortedNominalEntries() {
        NominalLedgerEntry[] entries = getNominalEntries().clone();
        Arrays.sort(entries, BY_ACCOUNT);
        return entries;
    }

    /** The tax entries by account code, then entry number. */
    protected NominalTaxEntry[] getSortedTaxEntries() {
        NominalTaxEntry[] entries = getTaxEntries().clone();
        Arrays.sort(entries, BY_ACCOUNT);
        return entries;
    }

    private static final Comparator<NominalLedgerEntry> BY_ACCOUNT = Comparator
            .comparing((NominalLedgerEntry e) -> e.getAccount() == null ? "" : e.getAccount().getNominalLedgerItemCode())
            .thenComparingInt(NominalLedgerEntry::getEntryNumber);

    /** Logs the change of a field of a stored transaction. */
    protected void protocol(String key, Object oldValue, Object newValue) {
        if (!isNew() && !Objects.equals(oldValue, newValue)) {
            LOGGER.info("Transaction {}: {} changed from {} to {}", getObjectid(), key, oldValue, newValue);
        }
    }

    void setHeader(AccountingCompany company, String oidBatch, FinancialYear financialYear, UseType useType,
            Date transactionDate, Date documentDate, Date taxDate, String referenceNumber, String text, String processId,
            boolean isUnfinished, boolean isRecurring, BigDecimal total, BigDecimal baseTotal, ICurrency enteredCurrency,
            BigDecimal conversionRate, TaxRate fixTaxRate, String oidReverseTransaction, boolean isCancelTransaction,
            boolean isJournalised, boolean isInEcSalesList, int taxReturnStatus, String creatorId) {
        mCompany = company;
        mOidBatch = oidBatch;
        mFinancialYear = financialYear;
        mUseType = useType;
        mTransactionDate = transactionDate;
        mDocumentDate = documentDate;
        mTaxDate = taxDate;
        mReferenceNumber = referenceNumber;
        mText = text;
        mProcessId = processId;
        mIsUnfinished = isUnfinished;
        mIsRecurring = isRecurring;
        mTotal = total;
        mBaseTotal = baseTotal;
        mEnteredCurrency = enteredCurrency;
        mConversionRate = conversionRate;
        mFixTaxRate = fixTaxRate;
        mOidReverseTransaction = oidReverseTransaction;
        mIsCancelTransaction = isCancelTransaction;
        mIsJournalised = isJournalised;
        mIsInEcSalesList = isInEcSalesList;
        mTaxReturnStatus = taxReturnStatus;
        mCreatorID = creatorId;
    }

    void setDocumentType(DocumentType documentType) {
        mDocumentType = documentType;
    }

    /** Null where the transaction has none. */
    public DocumentType getDocumentType() {
        requireLoaded();
        return mDocumentType;
    }

    public int getTransactionPersistencyType() {
        return mTransactionPersistencyType;
    }

    public boolean isInvoiceTransaction() {
        return false;
    }

    public boolean isPersonalAccountAdjustmentTransaction() {
        return getTransactionType() == TransactionType.PERSONAL_ACCOUNT_ADJUSTMENT;
    }

    public boolean isInvoiceReceivableTransaction() {
        return getTransactionType() == TransactionType.INVOICE_RECEIVABLE;
    }

    public boolean isPurchaseRegisterInvoice() {
        return getTransactionType() == TransactionType.PURCHASE_REGISTER_INVOICE;
    }

    public AccountingCompany getCompany() {
        requireLoaded();
        return mCompany;
    }

    public String getOidBatch() {
        return mOidBatch;
    }

    public FinanceSetup getFinanceSetup() {
        return getCompany().getFinanceSetup();
    }

    public boolean isPL() {
        return getCompany().getJurisdictionType() == JurisdictionType.PL;
    }

    public Jurisdiction getJurisdiction() {
        return JurisdictionFactory.getJurisdiction(getCompany().getJurisdictionType());
    }

    /** The country of the company. */
    public Country getOwnCountry() {
        return getCompany().getCountry();
    }

    public FinancialYear getFinancialYear() {
        requireLoaded();
        return mFinancialYear;
    }

    public void setFinancialYear(FinancialYear financialYear) {
        protocol("financialyear", mFinancialYear, financialYear);
        mFinancialYear = financialYear;
    }

    public UseType getUseType() {
        requireLoaded();
        return mUseType;
    }

    public void setUseType(UseType useType) {
        mUseType = useType;
    }

    public Date getTransactionDate() {
        requireLoaded();
        return mTransactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        protocol("transactiondate", mTransactionDate, transactionDate);
        mTransactionDate = transactionDate;
    }

    public Date getDocumentDate() {
        requireLoaded();
        return mDocumentDate;
    }

    public void setDocumentDate(Date documentDate) {
        protocol("documentdate", mDocumentDate, documentDate);
        mDocumentDate = documentDate;
    }

    public Date getTaxDate() {
        requireLoaded();
        return mTaxDate;
    }

    public void setTaxDate(Date taxDate) {
        protocol("taxdate", mTaxDate, taxDate);
        mTaxDate = taxDate;
    }

    public String getReferenceNumber() {
        requireLoaded();
        return mReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        protocol("referencenumber", mReferenceNumber, referenceNumber);
        mReferenceNumber = referenceNumber;
    }

    public String getText() {
        requireLoaded();
        return mText;
    }

    public String getProcessId() {
        requireLoaded();
        return mProcessId;
    }

    public void setProcessId(String processId) {
        mProcessId = processId;
    }

    public boolean getIsUnfinished() {
        requireLoaded();
        return mIsUnfinished;
    }

    protected void setIsUnfinished(boolean isUnfinished) {
        mIsUnfinished = isUnfinished;
    }

    public boolean getIsRecurring() {
        requireLoaded();
        return mIsRecurring;
    }

    public void setIsRecurring(boolean isRecurring) {
        mFromRecurringToTrue = !getIsRecurring() && isRecurring;
        mIsRecurring = isRecurring;
    }

    /** Whether the transaction is being turned into a recurring one. */
    public boolean getFromRecurringToTrue() {
        return mFromRecurringToTrue;
    }

    public boolean getIsAutomaticProcessing() {
        return mIsAutomaticProcessing;
    }

    public void setIsAutomaticProcessing(boolean isAutomaticProcessing) {
        mIsAutomaticProcessing = isAutomaticProcessing;
    }

    /** The header total; without one, the total the entries give. */
    public BigDecimal getTotal() {
        requireLoaded();
        return mTotal != null ? mTotal : getCalculatedTotal();
    }

    public void setTotal(BigDecimal total) {
        protocol("total", mTotal, total);
        mTotal = total;
    }

    public BigDecimal getBaseTotal() {
        requireLoaded();
        return mBaseTotal;
    }

    /** Null for the company's base currency. */
    public ICurrency getEnteredCurrency() {
        requireLoaded();
        return mEnteredCurrency;
    }

    public void setEnteredCurrency(ICurrency enteredCurrency, BigDecimal conversionRate) {
        mEnteredCurrency = enteredCurrency;
        mConversionRate = conversionRate;
    }

    public BigDecimal getConversionRate() {
        requireLoaded();
        return mConversionRate;
    }

    /** The tax rate all entries of the transaction take, null where there is none. */
    public TaxRate getFixTaxRate() {
        requireLoaded();
        return mFixTaxRate;
    }

    public void setFixTaxRate(TaxRate fixTaxRate) {
        mFixTaxRate = fixTaxRate;
    }

    protected String getOidReverseTransaction() {
        requireLoaded();
        return mOidReverseTransaction;
    }

    public boolean getIsCancelTransaction() {
        requireLoaded();
        return mIsCancelTransaction;
    }

    boolean getIsJournalised() {
        return mIsJournalised;
    }

    boolean getIsInEcSalesList() {
        return mIsInEcSalesList;
    }

    int getTaxReturnStatus() {
        return mTaxReturnStatus;
    }

    boolean isActTaxation() {
        requireLoaded();
        return mTaxationType == Taxation.TaxationType.ACT_TAXATION.persistentValue();
    }

    String getCreatorId() {
        return mCreatorID;
    }

    /** The data of the reversal under way, null where none is. */
    public CancelData getCancelData() {
        return mCancelData;
    }

    public BaseDifferenceEntry getBaseDifferenceEntry() {
        getAllEnteredEntries();
        return mBaseDifferenceEntry;
    }
}
