/*
 * Holds the data of one personal account in fields, and each accessor of a field calls
 * requireLoaded before it touches the field; load hands the object to
 * PersonalAccountPersistencyManager. Related data (child and parent accounts, contacts, notes,
 * associations) is looked up on every request. Bank addresses are the exception: they are cached
 * in a field after the first read. An unsaved account answers the list requests with an empty
 * result and runs no query. Subclasses fix whether the account is a customer or a supplier and
 * give the name for its protocol texts, which protocol uses to log field changes of stored
 * accounts. Balances come from the persistency manager, and control accounts come from the current
 * nominal and down payment accounts.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxregister.TaxRegister;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.protocol.ProtocolList;
import com.dravodor.base.protocol.ProtocolText;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.domain.analysiscode.AnalysisCodePreset;
import com.dravodor.framework.domain.balance.BalanceSum;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.interfaces.IPersonalAccount;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A customer or supplier account of an accounting company (table personalaccount_T).
 */
public abstract class PersonalAccount extends PersistentObject implements IPersonalAccount {

    /**
     * Shared with subclasses; protocol writes its change lines through it at info level.
     */
    protected static final Logger LOGGER = LoggerFactory.getLogger(PersonalAccount.class);

    /** The protocol texts of the fields every personal account has. */
    protected static final ProtocolText[] personalAccountDefaults = {new ProtocolText("stop", "Stop")};

    AccountingCompany mAccountingCompany;
    String mCode;
    NLAccountCompanySetting mNominalAccount;
    NLAccountCompanySetting mDefaultAccount;
    NLAccountCompanySetting mDownPaymentAccount;
    /**
     * A new account starts with UNKNOWN instead of null, so getPaymentType has a value before one
     * is set.
     */
    ModeOfPayment mPaymentType = ModeOfPayment.UNKNOWN;
    boolean mOneOffAccount;
    protected boolean mStop;
    /**
     * Null means not yet read. getAllBankAddresses fills it on first use, and setAllBankAddresses
     * replaces it.
     */
    protected PersonalAccountBankAddress[] mBankAddresses;
    /**
     * Both arrays start empty, so a new account's analysis codes and presets are not null unless a
     * setter stores null.
     */
    String[] mCodes = new String[0];
    protected AnalysisCodePreset[] mAnalPresets = new AnalysisCodePreset[0];
    boolean mIsParentAccount;
    boolean mIsChildAccount;
    /**
     * getParentAccount looks this id up, and makeCompleteCopyForChildAccount sets it.
     * mIsChildAccount is a separate flag, kept by setIsChildAccount and not derived from this id.
     */
    String mOidParentAccount;
    String mShortAddress;
    CustSupAddress mAddress;
    CustSupAddress mDeviatingAddress;
    ICurrency mCurrency;
    ITermOfPayment mTermOfPayment;
    TaxCode mTaxCode;
    NLAccountCompanySetting mDiscountAccount;
    NLAccountCompanySetting mAdjustmentAccount;
    TaxRegister mTaxRegister;
    Advisor mAdvisor;
    String mOwnNumberAtPartner;
    String mCommentForStop;
    RefusalReason mStopRefusalReason;
    CostCentreBase mProfitCostCenter;
    boolean mNegotiatedExchangeRate;
    ITermOfPayment mTermOfPaymentForBillOfExchange;
    short mToleranceForOverduePayments;
    boolean mWithhold;
    String mCommentForWithhold;
    boolean mExcludeFromCentralizedPayment;
    String mCountryCode;
    String mCountryShortname;
    DeclarationType mDeclarationType;
    String mPaymentDetails;
    String mPaymentDetailsCode;
    ExpenseArrangementType mExpenseArrangementType;

    /**
     * Only the company is set; every other field keeps its initial value.
     */
    protected PersonalAccount(AccountingCompany accountingCompany) {
        mAccountingCompany = accountingCompany;
    }

    protected PersonalAccount(AccountingCompany accountingCompany, boolean withKoreCustomer) {
        this(accountingCompany);
    }

    protected PersonalAccount(boolean readOnly) {
        super(readOnly);
    }

    /** A new account in accountingCompany with the original's values; it is enlisted to be saved. */
    protected PersonalAccount(PersonalAccount originalPersonalAccount, FinanceSetup financeSetup,
            AccountingCompany accountingCompany) throws BusinessDomainException {
        this(accountingCompany);
        mCode = originalPersonalAccount.getCode();
        mNominalAccount = originalPersonalAccount.getCurrentNominalAccount();
        mDefaultAccount = originalPersonalAccount.getDefaultAccount();
        mDownPaymentAccount = originalPersonalAccount.getCurrentDownPaymentAccount();
        mPaymentType = originalPersonalAccount.getPaymentType();
        mOneOffAccount = originalPersonalAccount.getOneOffAccount();
        mStop = originalPersonalAccount.getStop();
        // Goes through setAnalysisCodes, and so setCodes with its requireLoaded call on the new
        // account, instead of assigning mCodes directly.
        setAnalysisCodes(originalPersonalAccount.getAnalysisCodes());
        // The account is enlisted only after the copied fields are set. The financeSetup argument
        // is not read, and fields other than the eight copied here, such as bank addresses,
        // addresses and presets, keep their initial values.
        makeSaveable();
    }

    protected PersonalAccount(String uuid) {
        super(uuid);
    }

    protected PersonalAccount(String uuid, int createVersion) {
        super(uuid, createVersion);
    }

    @Override
    protected void load() {
        // Loading is handed entirely to PersonalAccountPersistencyManager.load with this account.
        PersonalAccountPersistencyManager.load(this);
    }

    /**
     * getChildAccounts passes this value to its query, so children are searched only among
     * accounts of the same kind.
     */
    public abstract boolean isCustomer();

    public abstract boolean isSupplier();

    /** The name under which the account's protocol texts are registered. */
    public abstract String getClassName();

    /** Logs the change of a field of a stored account under the field's protocol text. */
    protected void protocol(String key, Object oldValue, Object newValue) {
        requireLoaded();
        // Nothing is logged for an unsaved account, or where Objects.equals holds, which counts
        // two nulls as equal. For example, old "A" and new "A" log nothing, while old null and new
        // "X" log one line with the text that ProtocolList holds for key under getClassName().
        if (!isNew() && !Objects.equals(oldValue, newValue)) {
            LOGGER.info("{} {}: {} changed from {} to {}", getClassName(), mCode,
                    ProtocolList.getText(getClassName(), key), oldValue, newValue);
        }
    }

    /** The child takes over the parent's common data, and is enlisted to be saved with it. */
    protected void makeCompleteCopyForChildAccount(PersonalAccount personalAccount) throws BusinessDomainException {
        // makeSaveable comes before any field changes. The child keeps its own code and other
        // fields, and takes over only the parent's id, control account, payment type, analysis
        // codes and presets.
        makeSaveable();
        mOidParentAccount = personalAccount.getObjectid();
        mNominalAccount = personalAccount.getCurrentNominalAccount();
        mPaymentType = personalAccount.getPaymentType();
        mCodes = personalAccount.getAnalysisCodes();
        mAnalPresets = personalAccount.getAnalPresets();
    }

    protected List<PersonalAccount> getChildAccounts() {
        // An unsaved account has no stored id to match, so it gets a new, growable list. A stored
        // account gets Arrays.asList over the query result, a fixed-size list on which add and
        // remove throw.
        if (isNew()) {
            return new ArrayList<>();
        }
        return Arrays.asList(PersonalAccountPersistencyManager.getPersonalAccounts(getAccountingCompany(), isCustomer(),
                Restrictions.eq("oidparentaccount", getObjectid())));
    }

    public AccountingCompany getAccountingCompany() {
        requireLoaded();
        return mAccountingCompany;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }

    /** The balance in year up to date, in base currency. */
    public BalanceSum getCurrentBalance(ICurrency currency, BalanceCurrencyTypeEnum type, FinancialYear year, Date date) {
        // Hands the account, currency, year and date to the persistency manager's dated balance
        // query and returns its sum.
        return PersonalAccountPersistencyManager.getBalance(this, currency, year, date);
    }

    /** The code of the account's current nominal (control) account, null where it has none. */
    public String getNominalAccountCode() {
        // Checks the current nominal account for null, so an account without a control account
        // yields null rather than throwing.
        NLAccountCompanySetting nominalAccount = getCurrentNominalAccount();
        return nominalAccount == null ? null : nominalAccount.getNominalLedgerItemCode();
    }

    /** The short name of the account's current nominal (control) account, null where it has none. */
    public String getNominalAccountShortname() {
        // Same null check as getNominalAccountCode, but it returns the short name.
        NLAccountCompanySetting nominalAccount = getCurrentNominalAccount();
        return nominalAccount == null ? null : nominalAccount.getShortName();
    }

    /** The account's own address, null where it has none. */
    public CustSupAddress getAddress() {
        requireLoaded();
        return mAddress;
    }

    public void setCode(String code) {
        requireLoaded();
        mCode = code;
    }

    public NLAccountCompanySetting getCurrentNominalAccount() {
        requireLoaded();
        return mNominalAccount;
    }

    public void setNominalAccount(NLAccountCompanySetting nominalAccount) {
        requireLoaded();
        mNominalAccount = nominalAccount;
    }

    public NLAccountCompanySetting getDefaultAccount() {
        requireLoaded();
        return mDefaultAccount;
    }

    public void setDefaultAccount(NLAccountCompanySetting defaultAccount) {
        requireLoaded();
        mDefaultAccount = defaultAccount;
    }

    public NLAccountCompanySetting getCurrentDownPaymentAccount() {
        requireLoaded();
        return mDownPaymentAccount;
    }

    public void setDownPaymentAccount(NLAccountCompanySetting downPaymentAccount) {
        requireLoaded();
        mDownPaymentAccount = downPaymentAccount;
    }

    public ModeOfPayment getPaymentType() {
        requireLoaded();
        return mPaymentType;
    }

    public void setPaymentType(ModeOfPayment paymentType) {
        requireLoaded();
        mPaymentType = paymentType;
    }

    public boolean getOneOffAccount() {
        requireLoaded();
        return mOneOffAccount;
    }

    public boolean getStop() {
        requireLoaded();
        return mStop;
    }

    /** The account whose child this account is, null for none. */
    public PersonalAccount getParentAccount() {
        requireLoaded();
        // The parent is looked up by id on each call and not cached; only a null id gives null
        // without a lookup.
        return mOidParentAccount == null ? null : PersonalAccountPersistencyManager.getPersonalAccount(mOidParentAccount);
    }

    /** The account's stored bank addresses until others are set. */
    public PersonalAccountBankAddress[] getAllBankAddresses() {
        requireLoaded();
        // Read once, on the first call. A new account caches an empty array instead of querying,
        // and this check does not run again while the field is non-null.
        if (mBankAddresses == null) {
            mBankAddresses = isNew() ? new PersonalAccountBankAddress[0]
                    : PersonalAccountBankAddressPersistencyManager.getBankAddresses(this);
        }
        return mBankAddresses;
    }

    protected void setAllBankAddresses(PersonalAccountBankAddress[] addresses) {
        requireLoaded();
        // Replaces the cache, so getAllBankAddresses returns exactly these addresses until they
        // are set again.
        mBankAddresses = addresses;
    }

    /** The first address marked default, null where none is. */
    public PersonalAccountBankAddress getDefaultBankAddress() {
        // Searches in array order and stops at the first default, so with two defaults the earlier
        // one wins; with no default, or no addresses, the result is null.
        for (PersonalAccountBankAddress address : getAllBankAddresses()) {
            if (address.getIsDefault()) {
                return address;
            }
        }
        return null;
    }

    public String[] getAnalysisCodes() {
        requireLoaded();
        return mCodes;
    }

    public void setAnalysisCodes(String[] codes) throws BusinessDomainException {
        // Writes of analysis codes all go through setCodes, which is protected, so a subclass can
        // hook in there.
        setCodes(codes);
    }

    protected void setCodes(String[] codes) {
        requireLoaded();
        mCodes = codes;
    }

    public AnalysisCodePreset[] getAnalPresets() {
        requireLoaded();
        return mAnalPresets;
    }

    public void setAnalPresets(AnalysisCodePreset[] presets) throws BusinessDomainException {
        requireLoaded();
        mAnalPresets = presets;
    }

    public boolean getIsParentAccount() {
        requireLoaded();
        return mIsParentAccount;
    }

    /** Whether the account belongs to a corporate (parent) account. */
    public boolean getIsInCorpAccount() {
        return getIsChildAccount();
    }

    public boolean getIsChildAccount() {
        requireLoaded();
        return mIsChildAccount;
    }

    public void setIsChildAccount(boolean isChildAccount) {
        requireLoaded();
        mIsChildAccount = isChildAccount;
    }

    public String getShortAddress() {
        requireLoaded();
        return mShortAddress;
    }

    public CustSupAddress getDeviatingAddress() {
        requireLoaded();
        return mDeviatingAddress;
    }

    public ICurrency getCurrency() {
        requireLoaded();
        return mCurrency;
    }

    public ITermOfPayment getTermOfPayment() {
        requireLoaded();
        return mTermOfPayment;
    }

    public TaxCode getTaxCode() {
        requireLoaded();
        return mTaxCode;
    }

    public NLAccountCompanySetting getDiscountAccount() {
        requireLoaded();
        return mDiscountAccount;
    }

    public NLAccountCompanySetting getAdjustmentAccount() {
        requireLoaded();
        return mAdjustmentAccount;
    }

    public TaxRegister getTaxRegister() {
        requireLoaded();
        return mTaxRegister;
    }

    public Advisor getAdvisor() {
        requireLoaded();
        return mAdvisor;
    }

    public String getOwnNumberAtPartner() {
        requireLoaded();
        return mOwnNumberAtPartner;
    }

    public String getCommentForStop() {
        requireLoaded();
        return mCommentForStop;
    }

    public RefusalReason getStopRefusalReason() {
        requireLoaded();
        return mStopRefusalReason;
    }

    public CostCentreBase getProfitCostCenter() {
        requireLoaded();
        return mProfitCostCenter;
    }

    public boolean getNegotiatedExchangeRate() {
        requireLoaded();
        return mNegotiatedExchangeRate;
    }

    public ITermOfPayment getTermOfPaymentForBillOfExchange() {
        requireLoaded();
        return mTermOfPaymentForBillOfExchange;
    }

    public short getToleranceForOverduePayments() {
        requireLoaded();
        return mToleranceForOverduePayments;
    }

    public boolean getWithhold() {
        requireLoaded();
        return mWithhold;
    }

    public String getCommentForWithhold() {
        requireLoaded();
        return mCommentForWithhold;
    }

    public boolean getExcludeFromCentralizedPayment() {
        requireLoaded();
        return mExcludeFromCentralizedPayment;
    }

    public String getCountryCode() {
        requireLoaded();
        return mCountryCode;
    }

    public String getCountryShortname() {
        requireLoaded();
        return mCountryShortname;
    }

    public DeclarationType getDeclarationType() {
        requireLoaded();
        return mDeclarationType;
    }

    public String getPaymentDetails() {
        requireLoaded();
        return mPaymentDetails;
    }

    public String getPaymentDetailsCode() {
        requireLoaded();
        return mPaymentDetailsCode;
    }

    public ExpenseArrangementType getExpenseArrangementType() {
        requireLoaded();
        return mExpenseArrangementType;
    }

    /** The balance of the amounts in currency (null: all) of the type (null: base currency) in year (null: all). */
    public BalanceSum getCurrentBalance(ICurrency currency, BalanceCurrencyTypeEnum type, FinancialYear year) {
        // The last argument selects net amounts: false here, true in getCurrentNetBalance. The
        // other arguments are passed through unchanged, nulls included.
        return PersonalAccountPersistencyManager.getBalance(this, currency, type, year, false);
    }

    /** As getCurrentBalance, of the net amounts. */
    public BalanceSum getCurrentNetBalance(ICurrency currency, BalanceCurrencyTypeEnum type, FinancialYear year) {
        return PersonalAccountPersistencyManager.getBalance(this, currency, type, year, true);
    }

    public FinanceSetup getCurrentFinanceSetup() {
        // Goes through getAccountingCompany, so its requireLoaded call applies here too.
        return getAccountingCompany().getFinanceSetup();
    }

    /** The account keeps one control account for every date and year. */
    public NLAccountCompanySetting getNominalAccount(Date date, FinancialYear year) {
        // Dated lookups, such as getControlAccount, therefore always see the account last set by
        // setNominalAccount.
        return getCurrentNominalAccount();
    }

    /** The down payment account where downPayment is set, else the control account. */
    public NLAccountCompanySetting getControlAccount(boolean downPayment, Date date, FinancialYear year) {
        // For example, downPayment true returns getCurrentDownPaymentAccount even where that
        // account is null; there is no fallback to the control account.
        return downPayment ? getCurrentDownPaymentAccount() : getNominalAccount(date, year);
    }

    public PersonalAccountContact[] getContacts() {
        // An unsaved account gets an empty array without a query, and notes and associations below
        // do the same.
        return isNew() ? new PersonalAccountContact[0] : PersonalAccountPersistencyManager.getContacts(this);
    }

    public PersonalAccountNote[] getNotes() {
        return isNew() ? new PersonalAccountNote[0] : PersonalAccountPersistencyManager.getNotes(this);
    }

    public PersonalAccountAssociation[] getPersonalAccountAssociations() {
        return isNew() ? new PersonalAccountAssociation[0]
                : PersonalAccountAssociationPersistencyManager.getPersonalAccountAssociations(this);
    }
}
