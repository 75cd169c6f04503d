/*
 * Represents one stored bank statement entry. Persisted data comes from its bankstatentry_T row,
 * while the allocation results live in plain fields that callers set and this class never writes
 * back. Every row-backed getter goes through row(), which calls requireLoaded, so the row is read
 * at first use. Related objects such as the bank transaction, currency, posting session, field
 * manager and reasons manager are built anew on each call and are not cached.
 */
package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.bankstatementposting.BankStatementAllocationTypeEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementEntryStateEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementErrorMessageEnum;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.cashtransaction.CashTransactionPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.persistency.bankstatentry.BankstatentryContainer;
import com.dravodor.accounting.persistency.bankstatentry.IBankstatentryDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;

/**
 * An entry of a bank statement (table bankstatentry_T): a payment in its currency at its rate,
 * posted to a bank transaction; the amounts are negative for a payment. The findings of its
 * allocation (charges, settlements, state ...) are held on the object.
 */
public class BankStatementEntry extends PersistentObject {

    /**
     * One DAO shared by all entries, fetched as a bean when the class is initialized.
     */
    private static final IBankstatentryDao dao = UtilitiesManager.getBean("bankstatentryDao", IBankstatentryDao.class);

    /**
     * Null until load() runs, so it is read only through row().
     */
    private BankstatentryContainer mRow;
    /**
     * From here down the fields are allocation results held in memory only. They are not part of
     * mRow.
     */
    private BigDecimal charges;
    private BigDecimal baseCharges;
    /**
     * Null until set, not BSME_NO_ERROR_MESSAGE by default.
     */
    private BankStatementErrorMessageEnum errorMessage;
    private boolean isReturnDebitNote;
    private PersonalAccount personalAccount;
    private BankStatementAllocationTypeEnum allocationType;
    /**
     * Null until set. The array is stored and returned without copying, so changes made by a
     * caller show through.
     */
    private BankStatementOpenItem[] bankStatementOpenItems;
    private BigDecimal foreignSettlement;
    private BigDecimal baseSettlement;
    /**
     * Null until set, because it is not derived from the row.
     */
    private BankStatementEntryStateEnum entryState;

    /** The stored entry, loaded at its first use. */
    public BankStatementEntry(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        mRow = PersistentObjectUtils.readRow(dao, this);
    }

    private BankstatentryContainer row() {
        requireLoaded();
        return mRow;
    }

    /** Null while the entry is not posted. */
    public CashTransaction getBankTransaction() {
        // The second read uses mRow directly, since row() has already ensured loading.
        return StringMapper.isNullString(row().oidbanktransaction) ? null : CashTransactionPersistencyManager.getCashTransaction(mRow.oidbanktransaction);
    }

    /** Null where the entry has no rate of its own. */
    public ConversionRate getConversionRate() {
        // A null rate column gives null. Otherwise a new ConversionRate is built on each call.
        return row().conversionrate == null ? null : new ConversionRate(mRow.conversionrate);
    }

    public ICurrency getPaymentCurrency() {
        return CurrencyPersistencyManager.getCurrency(row().oidpaymentcurrency);
    }

    public BankStatementPostingSession getBankStatementPostingSession() {
        // A new session object is returned on each call, and it reads its own row at its first
        // use.
        return new BankStatementPostingSession(row().oidpostingsession);
    }

    public BigDecimal getPaymentAmount() {
        return row().paymentamount;
    }

    public BigDecimal getPaymentBaseAmount() {
        return row().paymentbaseamount;
    }

    /** Money going out of the bank account. */
    public boolean isPayment() {
        // Zero counts as no payment. For example, -50.00 has signum -1 and gives true, while 0.00
        // gives false. A null amount throws NullPointerException.
        return getPaymentAmount().signum() < 0;
    }

    public BankStatementFieldManager getBankStatementFieldManager() {
        // Each call builds a new manager bound to this entry, which queries the fields by the
        // entry's objectid.
        return new BankStatementFieldManager(this);
    }

    public ReasonsForPaymentManager getReasonsForPaymentManager() {
        // A null reasons column yields a manager whose joined text is null.
        return new ReasonsForPaymentManager(row().reasonsforpayment);
    }

    public BigDecimal getCharges() {
        return charges;
    }

    public void setCharges(BigDecimal charges) {
        this.charges = charges;
    }

    public BigDecimal getBaseCharges() {
        return baseCharges;
    }

    public void setBaseCharges(BigDecimal baseCharges) {
        this.baseCharges = baseCharges;
    }

    public BankStatementErrorMessageEnum getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(BankStatementErrorMessageEnum errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean getIsReturnDebitNote() {
        return isReturnDebitNote;
    }

    public void setIsReturnDebitNote(boolean isReturnDebitNote) {
        this.isReturnDebitNote = isReturnDebitNote;
    }

    public PersonalAccount getPersonalAccount() {
        return personalAccount;
    }

    public void setPersonalAccount(PersonalAccount personalAccount) {
        this.personalAccount = personalAccount;
    }

    public BankStatementAllocationTypeEnum getAllocationType() {
        return allocationType;
    }

    public void setAllocationType(BankStatementAllocationTypeEnum allocationType) {
        this.allocationType = allocationType;
    }

    public BankStatementOpenItem[] getBankStatementOpenItems() {
        return bankStatementOpenItems;
    }

    public void setBankStatementOpenItems(BankStatementOpenItem[] bankStatementOpenItems) {
        this.bankStatementOpenItems = bankStatementOpenItems;
    }

    public BigDecimal getForeignSettlement() {
        return foreignSettlement;
    }

    public void setForeignSettlement(BigDecimal foreignSettlement) {
        this.foreignSettlement = foreignSettlement;
    }

    public BigDecimal getBaseSettlement() {
        return baseSettlement;
    }

    public void setBaseSettlement(BigDecimal baseSettlement) {
        this.baseSettlement = baseSettlement;
    }

    public BankStatementEntryStateEnum getEntryState() {
        return entryState;
    }

    public void setEntryState(BankStatementEntryStateEnum entryState) {
        this.entryState = entryState;
    }
}
