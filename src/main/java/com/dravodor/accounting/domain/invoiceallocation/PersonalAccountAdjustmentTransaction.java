package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.StoredTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.paadjustment.IPaadjustmentDao;
import com.dravodor.accounting.persistency.paadjustment.PaadjustmentContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

/**
 * A personal account adjustment (table paadjustment_T besides its transaction row): posts the residue of an allocated open item
 * off the account in the allocation's batch. A journalized adjustment can no longer be changed.
 */
public class PersonalAccountAdjustmentTransaction extends StoredTransaction {

    private static final IPaadjustmentDao dao = UtilitiesManager.getBean("paadjustmentDao", IPaadjustmentDao.class);

    private PaadjustmentContainer mRow;
    private boolean mReadOnly;

    /** A new adjustment in batch; it has its objectid at once. */
    public PersonalAccountAdjustmentTransaction(Batch batch) {
        super(TransactionType.PERSONAL_ACCOUNT_ADJUSTMENT, batch.getAccountingCompany());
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
        mRow = PersistentObjectUtils.readRow(dao, this);
    }

    @Override
    protected void saveImpl() {
        if (!mReadOnly) {
            PersistentObjectUtils.writeRow(dao, this, mRow);
        }
    }

    /** An adjustment is saved without the checks of a posted transaction. */
    @Override
    protected void check() {
    }

    private PaadjustmentContainer row() {
        requireLoaded();
        return mRow;
    }

    /** Reads the stored row and enlists the adjustment to be saved with the changes made to it. */
    public void prepareForUpdate() {
        makeSaveable();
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
    public void addToAccountBalance() {
        PersonalAccount account = getPersonalAccount();
        BigDecimal amount = getIsDebit() ? getBaseAmount() : getBaseAmount().negate();
        PersonalAccountPersistencyManager.addToBalance(account.getObjectid(), mRow.oidfinancialyear,
                account.getAccountingCompany().getFinanceSetup().getBaseCurrency().getObjectid(), amount, amount);
    }

    /** The adjustment is kept as stored: nothing of it is saved any more. */
    public void makeTransactionReadOnly() {
        mReadOnly = true;
    }
}
