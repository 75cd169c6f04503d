package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.StoredTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.paadjustment.IPaadjustmentDao;
import com.dravodor.accounting.persistency.paadjustment.PaadjustmentContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

/**
 * A personal account adjustment (table paadjustment_T besides its transaction row): posts the residue of an allocated open item
 * off the account in the allocation's batch, by its personal account entry against its nominal and tax entries. A journalized
 * adjustment can no longer be changed.
 */
public class PersonalAccountAdjustmentTransaction extends StoredTransaction {

    private static final IPaadjustmentDao dao = UtilitiesManager.getBean("paadjustmentDao", IPaadjustmentDao.class);

    private PaadjustmentContainer mRow;
    private boolean mReadOnly;

    /** A new adjustment in batch; it has its objectid at once. */
    public PersonalAccountAdjustmentTransaction(Batch batch) throws BusinessDomainException {
        super(TransactionType.PERSONAL_ACCOUNT_ADJUSTMENT, batch);
        mRow = dao.getInitializedInstance();
        mRow.oidbatch = batch.getObjectid();
        setObjectid(UUID.randomUUID().toString());
    }

    /** The stored adjustment as the client last read it, loaded at its first use. */
    public PersonalAccountAdjustmentTransaction(String objectid, int version) {
        super(TransactionType.PERSONAL_ACCOUNT_ADJUSTMENT, objectid, version);
    }

    public static PersonalAccountAdjustmentTransaction getPersonalAccountAdjustmentTransaction(String objectid) {
        PersonalAccountAdjustmentTransaction result = new PersonalAccountAdjustmentTransaction(objectid, 0);
        result.requireLoaded();
        return result;
    }

    @Override
    protected void load() {
        super.load();
        mRow = PersistentObjectUtils.readRow(dao, this);
    }

    /** Writes the transaction row with its entries, then its own row; a new one adds to its account's balance, so does a changed one. */
    @Override
    protected void saveImpl() {
        if (!mReadOnly) {
            int version = getVersion();
            super.saveImpl();
            if (!isNew()) {
                addToAccountBalance();
            }
            setVersion(version);
            PersistentObjectUtils.writeRow(dao, this, mRow);
        }
    }

    /** The entries of the adjustment, numbered in that order; its stored entries that are not among them are deleted. */
    @Override
    protected void setEntries(NominalLedgerEntry... entries) {
        PersistentObjectUtils.removeUnusedObjects(getAllEnteredEntries(), entries);
        super.setEntries(entries);
    }

    /** An adjustment is saved without the checks of a posted transaction. */
    @Override
    protected void check() {
    }

    private PaadjustmentContainer row() {
        requireLoaded();
        return mRow;
    }

    /**
     * Reads the stored row, takes the adjustment off its account's balance and enlists it to be saved with the changes made
     * to it, which adds it again.
     */
    public void prepareForUpdate() {
        makeSaveable();
        addToAccountBalance(BigDecimal.ONE.negate());
    }

    void setData(PersonalAccount personalAccount, OpenItem openItem, CustSupAddress oneOffAddress, String sequenceNumber,
            String referenceNumber, Date transactionDate, Date documentDate, FinancialYear financialYear, boolean isDebit,
            BigDecimal amount, BigDecimal baseAmount) {
        PaadjustmentContainer r = row();
        r.oidpersonalacc = personalAccount.getObjectid();
        r.oidopenitem = PersistentObjectUtils.getObjectidForContainer(openItem);
        r.oidoneoffaddress = PersistentObjectUtils.getObjectidForContainer(oneOffAddress);
        r.sequencenumber = sequenceNumber;
        r.referencenumber = referenceNumber;
        r.transactiondate = transactionDate;
        r.documentdate = documentDate;
        r.oidfinancialyear = PersistentObjectUtils.getObjectidForContainer(financialYear);
        r.isdebit = isDebit;
        r.amount = amount;
        r.baseamount = baseAmount;
    }

    public boolean getIsJournalized() {
        return row().isjournalized;
    }

    public Date getTransactionDate() {
        return row().transactiondate;
    }

    public Date getDocumentDate() {
        return row().documentdate;
    }

    public FinancialYear getFinancialYear() {
        return StringMapper.isNullString(row().oidfinancialyear) ? null : FinancialYearPersistencyManager.getFinancialYear(mRow.oidfinancialyear);
    }

    public String getReferenceNumber() {
        return row().referencenumber;
    }

    public String getSequenceNumber() {
        return row().sequencenumber;
    }

    public PersonalAccount getPersonalAccount() {
        return PersonalAccountPersistencyManager.getPersonalAccount(row().oidpersonalacc);
    }

    public boolean getIsDebit() {
        return row().isdebit;
    }

    public BigDecimal getAmount() {
        return row().amount;
    }

    public BigDecimal getBaseAmount() {
        return row().baseamount;
    }

    /** Adds the adjustment's base amount, debit plus and credit minus, to its account's balance of its year. */
    @Override
    public void addToAccountBalance() {
        addToAccountBalance(BigDecimal.ONE);
    }

    private void addToAccountBalance(BigDecimal sign) {
        PersonalAccount account = getPersonalAccount();
        BigDecimal base = BigDecimalMapper.add(getBaseAmount(), null);
        BigDecimal amount = (getIsDebit() ? base : base.negate()).multiply(sign);
        PersonalAccountPersistencyManager.addToBalance(account.getObjectid(), mRow.oidfinancialyear,
                account.getAccountingCompany().getFinanceSetup().getBaseCurrency().getObjectid(), amount, amount);
    }

    /** The adjustment is kept as stored: nothing of it is saved any more. */
    public void makeTransactionReadOnly() {
        mReadOnly = true;
    }
}
