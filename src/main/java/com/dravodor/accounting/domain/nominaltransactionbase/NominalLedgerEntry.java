package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * A nominal ledger entry of a transaction (table nlentry_T, entrytype 0); the other kinds of entry
 * extend it. A new entry has its objectid at once; it is saved and deleted with its transaction.
 */
public class NominalLedgerEntry extends PersistentObject {

    private NominalTransactionBase mTransaction;
    private String mOidTransaction;
    private NLAccountCompanySetting mAccount;
    private boolean mIsDebit;
    private BigDecimal mEnteredAmount = BigDecimalMapper.ZERO;
    private BigDecimal mBaseAmount = BigDecimalMapper.ZERO;
    private String mDescription;
    private TaxRate mTaxRate;
    private PersonalAccount mContraPersonalAccount;
    private CustSupAddress mContraOneOffAddress;
    private NLAccountCompanySetting mContraNLAccount;
    private IEUVATNumber mEuVatNumber;
    private boolean mNoNetBalance;
    private int mEntryNumber;
    private boolean mIsDownPayment;
    /** Of an entry of a prepaid tax: its prepaid personal account entry and its place in the prepaid tax. */
    String mOidPrepaidPaEntry;
    int mPrepaidRole;
    /** The allocation that posted the entry. */
    String mOidOpenItemAllocation;

    NominalLedgerEntry(boolean readOnly) {
        super(readOnly);
    }

    /** A new entry of the transaction. */
    public NominalLedgerEntry(NominalTransactionBase transaction) {
        mTransaction = transaction;
        setObjectid(UUID.randomUUID().toString());
    }

    /** The reversal of toCancel in the cancel transaction: the same side with the amounts negated. */
    public NominalLedgerEntry(NominalLedgerEntry toCancel, NominalTransactionBase transaction, CancelData cancelData) {
        this(transaction);
        mAccount = toCancel.getAccount();
        mIsDebit = toCancel.getIsDebit();
        mEnteredAmount = BigDecimalMapper.negate(toCancel.getEnteredAmount());
        mBaseAmount = BigDecimalMapper.negate(toCancel.getBaseAmount());
        mDescription = toCancel.getDescription();
        mTaxRate = toCancel.getTaxRate();
        mNoNetBalance = toCancel.getNoNetBalance();
        mIsDownPayment = toCancel.getIsDownPayment();
    }

    @Override
    protected void load() {
        NominalLedgerEntryPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        NominalLedgerEntryPersistencyManager.save(this);
    }

    @Override
    protected void destroyImpl() {
        NominalLedgerEntryPersistencyManager.delete(this);
    }

    /** The entry of that objectid, null where there is none. */
    public static NominalLedgerEntry getNominalLedgerEntry(String objectid) {
        return NominalLedgerEntryPersistencyManager.getNominalLedgerEntry(objectid, 0);
    }

    /** The stored entries of the transaction in entry number order. */
    public static NominalLedgerEntry[] getEntries(NominalTransactionBase transaction) {
        return NominalLedgerEntryPersistencyManager.getEntries(transaction);
    }

    /** The stored entrytype: 0 nominal, 1 tax, 4 personal account, 5 base difference entry. */
    int getEntryType() {
        return 0;
    }

    void setData(TaxRate taxRate) {
        mTaxRate = taxRate;
    }

    void setTransaction(NominalTransactionBase transaction) {
        mTransaction = transaction;
    }

    void setOidTransaction(String oidTransaction) {
        mOidTransaction = oidTransaction;
    }

    /** The transaction of the entry; an entry read on its own reads it at the first call. */
    public NominalTransactionBase getTransaction() {
        requireLoaded();
        if (mTransaction == null && mOidTransaction != null) {
            mTransaction = NominalTransactionBase.getNominalTransactionBase(mOidTransaction, 0);
        }
        return mTransaction;
    }

    public NLAccountCompanySetting getAccount() {
        requireLoaded();
        return mAccount;
    }

    public void setAccount(NLAccountCompanySetting account) {
        mAccount = account;
    }

    public boolean getIsDebit() {
        requireLoaded();
        return mIsDebit;
    }

    public void setIsDebit(boolean isDebit) {
        mIsDebit = isDebit;
    }

    public BigDecimal getEnteredAmount() {
        requireLoaded();
        return mEnteredAmount;
    }

    /** Sets the amount in the transaction's currency and its base amount at the transaction's rate. */
    public void setEnteredAmount(BigDecimal enteredAmount) {
        mEnteredAmount = enteredAmount;
        mBaseAmount = getTransaction().toBaseAmount(enteredAmount);
    }

    /** The amount in the entered currency. */
    public BigDecimal getAmount() {
        return getEnteredAmount();
    }

    void setStoredEnteredAmount(BigDecimal enteredAmount) {
        mEnteredAmount = enteredAmount;
    }

    public BigDecimal getBaseAmount() {
        requireLoaded();
        return mBaseAmount;
    }

    public void setBaseAmount(BigDecimal baseAmount) {
        mBaseAmount = baseAmount;
    }

    /** The base amount, negative on the credit side. */
    BigDecimal getSignedBaseAmount() {
        return getIsDebit() ? getBaseAmount() : BigDecimalMapper.negate(getBaseAmount());
    }

    /** The entered amount, negative on the credit side. */
    BigDecimal getSignedEnteredAmount() {
        return getIsDebit() ? getEnteredAmount() : BigDecimalMapper.negate(getEnteredAmount());
    }

    public String getDescription() {
        requireLoaded();
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public TaxRate getTaxRate() {
        requireLoaded();
        return mTaxRate;
    }

    public void setTaxRate(TaxRate taxRate) {
        mTaxRate = taxRate;
    }

    public PersonalAccount getContraPersonalAccount() {
        requireLoaded();
        return mContraPersonalAccount;
    }

    public void setContraPersonalAccount(PersonalAccount contraPersonalAccount) {
        mContraPersonalAccount = contraPersonalAccount;
    }

    public CustSupAddress getContraOneOffAddress() {
        requireLoaded();
        return mContraOneOffAddress;
    }

    public void setContraOneOffAddress(CustSupAddress contraOneOffAddress) {
        mContraOneOffAddress = contraOneOffAddress;
    }

    /** Null where the entry has no contra account. */
    public NLAccountCompanySetting getContraNLAccount() {
        requireLoaded();
        return mContraNLAccount;
    }

    public void setContraNLAccount(NLAccountCompanySetting contraNLAccount) {
        mContraNLAccount = contraNLAccount;
    }

    public IEUVATNumber getEuVatNumber() {
        requireLoaded();
        return mEuVatNumber;
    }

    public void setEuVatNumber(IEUVATNumber euVatNumber) {
        mEuVatNumber = euVatNumber;
    }

    public boolean getNoNetBalance() {
        requireLoaded();
        return mNoNetBalance;
    }

    public void setNoNetBalance(boolean noNetBalance) {
        mNoNetBalance = noNetBalance;
    }

    public int getEntryNumber() {
        requireLoaded();
        return mEntryNumber;
    }

    public void setEntryNumber(int entryNumber) {
        mEntryNumber = entryNumber;
    }

    public boolean getIsDownPayment() {
        requireLoaded();
        return mIsDownPayment;
    }

    public void setIsDownPayment(boolean isDownPayment) {
        mIsDownPayment = isDownPayment;
    }
}
