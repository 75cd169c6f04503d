package com.dravodor.accounting.domain.cashtransaction;

import com.dravodor.accounting.persistency.cashtransaction.CashtransactionContainer;
import com.dravodor.accounting.persistency.cashtransaction.ICashtransactionDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads and writes bank transactions in cashtransaction_T.
 */
public class CashTransactionPersistencyManager {

    private static final ICashtransactionDao dao = UtilitiesManager.getBean("cashtransactionDao", ICashtransactionDao.class);

    /** The transaction of that objectid, loaded at its first use. */
    public static CashTransaction getCashTransaction(String objectid) {
        return new CashTransaction(objectid);
    }

    static void load(CashTransaction t) {
        CashtransactionContainer c = PersistentObjectUtils.readRow(dao, t);
        t.mOidCompany = c.oidcompany;
        t.mOidBatch = c.oidbatch;
        t.mOidFinancialYear = c.oidfinancialyear;
        t.mTransactionDate = c.transactiondate;
        t.mOidBankAccount = c.oidbankaccount;
        t.mAmount = c.amount;
        t.mBaseAmount = c.baseamount;
        t.mLedgerType = c.ledgertype;
        t.mOidPersonalAccount = c.oidpersonalacc;
        t.mOidNominalAccount = c.oidnominalaccount;
        t.mChequeNumber = c.chequenumber;
        t.mIsJournalized = c.isjournalized;
    }

    static void save(CashTransaction t) {
        CashtransactionContainer c = dao.getInitializedInstance();
        c.oidcompany = t.mOidCompany;
        c.oidbatch = t.mOidBatch;
        c.oidfinancialyear = t.mOidFinancialYear;
        c.transactiondate = t.mTransactionDate;
        c.oidbankaccount = t.mOidBankAccount;
        c.amount = t.mAmount;
        c.baseamount = t.mBaseAmount;
        c.ledgertype = t.mLedgerType;
        c.oidpersonalacc = t.mOidPersonalAccount;
        c.oidnominalaccount = t.mOidNominalAccount;
        c.chequenumber = t.mChequeNumber;
        c.isjournalized = t.mIsJournalized;
        PersistentObjectUtils.writeRow(dao, t, c);
    }
}
