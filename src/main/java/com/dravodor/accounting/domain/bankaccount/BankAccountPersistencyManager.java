package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.accounting.persistency.bankaccount.BankaccountContainer;
import com.dravodor.accounting.persistency.bankaccount.IBankaccountDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads the company's bank accounts from bankaccount_T.
 */
public class BankAccountPersistencyManager {

    private static final IBankaccountDao dao = UtilitiesManager.getBean("bankaccountDao", IBankaccountDao.class);

    /** The bank account of that objectid; a missing row is reported as data not found. */
    public static BankAccount getBankAccount(String objectid) {
        BankAccount bankAccount = new BankAccount(true);
        bankAccount.setObjectid(objectid);
        load(bankAccount);
        return bankAccount;
    }

    static void load(BankAccount bankAccount) {
        BankaccountContainer c = dao.getRowByObjectID(bankAccount.getObjectid());
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(bankAccount.getObjectid());
        }
        bankAccount.setData(c.note, c.iban);
        bankAccount.setTimestamp(c.getObjectTS());
        bankAccount.setLastuser(c.getLastUserid());
        bankAccount.setVersion(c.getVersion());
    }
}
