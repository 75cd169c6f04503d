package com.dravodor.accounting.domain.cashtransaction;

import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

/**
 * A bank transaction (table cashtransaction_T): the money that a payment moves on the company's
 * bank account, posted in a batch to a personal or nominal account. A new one has its objectid at
 * once, so that the payment can refer to it before it is saved.
 */
public class CashTransaction extends PersistentObject {

    String mOidCompany;
    String mOidBatch;
    String mOidFinancialYear;
    Date mTransactionDate;
    String mOidBankAccount;
    BigDecimal mAmount;
    BigDecimal mBaseAmount;
    String mLedgerType;
    String mOidPersonalAccount;
    String mOidNominalAccount;
    int mChequeNumber;
    boolean mIsJournalized;

    /** A new, not journalized transaction; it is enlisted to be saved. */
    public CashTransaction(String oidCompany, String oidBatch, String oidFinancialYear, Date transactionDate,
            String oidBankAccount, BigDecimal amount, BigDecimal baseAmount, String ledgerType,
            String oidPersonalAccount, String oidNominalAccount) {
        mOidCompany = oidCompany;
        mOidBatch = oidBatch;
        mOidFinancialYear = oidFinancialYear;
        mTransactionDate = transactionDate;
        mOidBankAccount = oidBankAccount;
        mAmount = amount;
        mBaseAmount = baseAmount;
        mLedgerType = ledgerType;
        mOidPersonalAccount = oidPersonalAccount;
        mOidNominalAccount = oidNominalAccount;
        setObjectid(UUID.randomUUID().toString());
        makeSaveable();
    }

    CashTransaction(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        CashTransactionPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        CashTransactionPersistencyManager.save(this);
    }

    public boolean getIsJournalized() {
        requireLoaded();
        return mIsJournalized;
    }

    public void setChequeNumber(int chequeNumber) {
        requireLoaded();
        mChequeNumber = chequeNumber;
    }
}
