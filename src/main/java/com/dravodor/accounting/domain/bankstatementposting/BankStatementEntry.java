package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.cashtransaction.CashTransactionPersistencyManager;
import com.dravodor.accounting.persistency.bankstatentry.BankstatentryContainer;
import com.dravodor.accounting.persistency.bankstatentry.IBankstatentryDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * An entry of a bank statement (table bankstatentry_T): a payment in its currency at its rate,
 * posted to a bank transaction.
 */
public class BankStatementEntry extends PersistentObject {

    private static final IBankstatentryDao dao = UtilitiesManager.getBean("bankstatentryDao", IBankstatentryDao.class);

    private BankstatentryContainer mRow;

    /** The stored entry, loaded at its first use. */
    public BankStatementEntry(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        mRow = PersistentObjectUtils.readRow(dao, getObjectid());
        PersistentObjectUtils.takeRowStamp(this, mRow);
    }

    private BankstatentryContainer row() {
        requireLoaded();
        return mRow;
    }

    /** Null while the entry is not posted. */
    public CashTransaction getBankTransaction() {
        return StringMapper.isNullString(row().oidbanktransaction) ? null : CashTransactionPersistencyManager.getCashTransaction(mRow.oidbanktransaction);
    }

    /** Null where the entry has no rate of its own. */
    public ConversionRate getConversionRate() {
        return row().conversionrate == null ? null : new ConversionRate(mRow.conversionrate);
    }

    public ICurrency getPaymentCurrency() {
        return CurrencyPersistencyManager.getCurrency(row().oidpaymentcurrency);
    }
}
