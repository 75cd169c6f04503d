/*
 * Builds read-only BankAccount objects from bankaccount_T rows read through a DAO. getBankAccount
 * copies the row's fields onto a new object and resolves the currency and nominal account by their
 * objectids. It then takes the row's stamp onto the object.
 */
package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.persistency.bankaccount.BankaccountContainer;
import com.dravodor.accounting.persistency.bankaccount.IBankaccountDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads the company's bank accounts from bankaccount_T.
 */
public class BankAccountPersistencyManager {

    /**
     * One DAO for the whole class, fetched as a bean when the class is initialized.
     */
    private static final IBankaccountDao dao =
            (IBankaccountDao) UtilitiesManager.getBean("bankaccountDao", IBankaccountDao.class);

    /** The bank account of that objectid, null where there is none. */
    public BankAccount getBankAccount(String objectid) {
        BankaccountContainer row = dao.getRowByObjectID(objectid);
        // An unknown objectid gives null rather than an exception.
        if (row == null) {
            return null;
        }
        // The object is built read-only. Its other fields are package-private, so this manager, in
        // the same package, sets them directly.
        BankAccount result = new BankAccount(true, row.note);
        result.code = row.code;
        // A null-string currency objectid leaves the currency null instead of looking one up. The
        // nominal account below follows the same rule.
        result.currency = StringMapper.isNullString(row.oidcurrency) ? null : CurrencyPersistencyManager.getCurrency(row.oidcurrency);
        result.iban = row.iban;
        result.shortName = row.shortname;
        result.nominalAccount = StringMapper.isNullString(row.oidnominalaccount) ? null
                : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(row.oidnominalaccount);
        PersistentObjectUtils.takeRowStamp(result, row);
        return result;
    }
}
