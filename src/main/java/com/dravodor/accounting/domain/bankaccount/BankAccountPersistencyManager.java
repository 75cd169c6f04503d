package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.accounting.persistency.bankaccount.BankaccountContainer;
import com.dravodor.accounting.persistency.bankaccount.IBankaccountDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Reads bank accounts from bankaccount_T (bean bankAccountPersistencyManager).
 */
public class BankAccountPersistencyManager {

    private static final IBankaccountDao dao = UtilitiesManager.getBean("bankaccountDao", IBankaccountDao.class);

    /** The account of that objectid; a missing row is reported as data not found. */
    public BankAccount getBankAccount(String objectid) {
        BankaccountContainer c = dao.getRowByObjectID(objectid);
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        return new BankAccount(c.note,
                StringMapper.isNullString(c.oidcurrency) ? null : CurrencyPersistencyManager.getCurrency(c.oidcurrency));
    }
}
