/*
 * Holds the company bank account chosen for a payment run. On load it reads its paysessbankacc_T
 * row and resolves the row's bank account objectid through the bankAccountPersistencyManager bean.
 * getBankAccount calls requireLoaded before returning the account.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.persistency.paysessbankacc.IPaysessbankaccDao;
import com.dravodor.accounting.persistency.paysessbankacc.PaysessbankaccContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * A bank account of the company chosen for a payment run (table paysessbankacc_T).
 */
public class PaymentSessionBankAccount extends PersistentObject {

    private static final IPaysessbankaccDao dao = UtilitiesManager.getBean("paysessbankaccDao", IPaysessbankaccDao.class);

    private BankAccount mBankAccount;

    PaymentSessionBankAccount(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        PaysessbankaccContainer c = PersistentObjectUtils.readRow(dao, this);
        // The persistency manager bean is fetched on every load, not held in a static field like
        // the DAO.
        mBankAccount = UtilitiesManager.getBean("bankAccountPersistencyManager", BankAccountPersistencyManager.class).getBankAccount(c.oidbankaccount);
    }

    public BankAccount getBankAccount() {
        requireLoaded();
        return mBankAccount;
    }
}
