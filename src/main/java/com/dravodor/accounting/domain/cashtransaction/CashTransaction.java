package com.dravodor.accounting.domain.cashtransaction;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.BankAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.StoredTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.accounting.persistency.cashtransaction.CashtransactionContainer;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A bank transaction (table cashtransaction_T besides its transaction row): the money that a payment moves on the
 * company's bank account, posted in a batch on the bank account's nominal account against the payment's personal
 * account, with its open item (a payment or a receipt), or against its nominal account. A new one has its objectid at
 * once, so that the payment can refer to it before it is saved.
 */
public class CashTransaction extends StoredTransaction {

    CashtransactionContainer mRow;

    /**
     * A new, not journalized transaction of the payment, amounts negative where money is paid out; it is enlisted to
     * be saved.
     */
    public CashTransaction(Batch batch, FinancialYear financialYear, Date transactionDate, BankAccount bankAccount,
            BigDecimal amount, BigDecimal baseAmount, LedgerTypeEnum ledgerType, PersonalAccount personalAccount,
            NLAccountCompanySetting nominalAccount, String oidPayment) throws BusinessDomainException {
        super(TransactionType.CASH_TRANSACTION, batch);
        setFinancialYear(financialYear);
        setTransactionDate(transactionDate);
        setDocumentDate(transactionDate);
        mRow = CashTransactionPersistencyManager.newRow();
        mRow.oidcompany = batch.getAccountingCompany().getObjectid();
        mRow.oidbatch = batch.getObjectid();
        mRow.oidfinancialyear = financialYear.getObjectid();
        mRow.transactiondate = transactionDate;
        mRow.oidbankaccount = PersistentObjectUtils.getObjectidForContainer(bankAccount);
        mRow.amount = amount;
        mRow.baseamount = baseAmount;
        mRow.ledgertype = ledgerType.name();
        mRow.oidpersonalacc = PersistentObjectUtils.getObjectidForContainer(personalAccount);
        mRow.oidnominalaccount = PersistentObjectUtils.getObjectidForContainer(nominalAccount);
        mRow.oidpayment = oidPayment;
        boolean toBank = amount.signum() > 0;
        NominalLedgerEntry bankEntry = entry(new BankAccountEntry(this), bankAccount == null ? null : bankAccount.getNominalAccount(), toBank);
        if (ledgerType == LedgerTypeEnum.LTE_PERSONALACCOUNT) {
            PersonalAccountEntry entry = entry(new PersonalAccountEntry(this), personalAccount.getCurrentNominalAccount(), !toBank);
            entry.setPersonalAccount(personalAccount);
            setEntries(bankEntry, entry);
            entry.adjustInvoices();
            entry.getOpenItems()[0].setOpenItemType(toBank ? OpenItemType.RECEIPT : OpenItemType.PAYMENT, !toBank);
        } else {
            setEntries(bankEntry, entry(new NominalLedgerEntry(this), nominalAccount, !toBank));
        }
        makeSaveable();
    }

    CashTransaction(String objectid) {
        super(TransactionType.CASH_TRANSACTION, objectid, 0);
    }

    private <E extends NominalLedgerEntry> E entry(E entry, NLAccountCompanySetting account, boolean isDebit) {
        entry.setAccount(account);
        entry.setIsDebit(isDebit);
        entry.setEnteredAmount(mRow.amount.abs());
        entry.setBaseAmount(mRow.baseamount.abs());
        return entry;
    }

    @Override
    protected void load() {
        super.load();
        CashTransactionPersistencyManager.load(this);
    }

    /** A bank transaction is saved as it was made, without the checks of a transaction entered by hand. */
    @Override
    protected void check() {
    }

    /** A new transaction is posted with its entries; its own row is written. */
    @Override
    protected void saveImpl() {
        if (isNew()) {
            super.saveImpl();
        }
        CashTransactionPersistencyManager.save(this);
    }

    public boolean getIsJournalized() {
        requireLoaded();
        return mRow.isjournalized;
    }

    public void setChequeNumber(int chequeNumber) {
        requireLoaded();
        mRow.chequenumber = chequeNumber;
    }
}
