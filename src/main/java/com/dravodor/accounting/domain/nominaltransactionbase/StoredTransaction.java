package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A stored transaction of a kind that has no class of its own here (a nominal ledger transaction):
 * read with its entries as they are stored; it is not changed here. The kinds with a row of their own
 * besides (a bank transaction, an adjustment) extend it.
 */
public class StoredTransaction extends NominalTransactionBase {

    private final TransactionType mTransactionType;
    private NominalLedgerEntry[] mEntries;

    StoredTransaction(TransactionType transactionType) {
        super(true, 0);
        mTransactionType = transactionType;
    }

    /** A new transaction of the company, of a kind with a row of its own besides. */
    protected StoredTransaction(TransactionType transactionType, AccountingCompany company) {
        super(company, 0);
        mTransactionType = transactionType;
    }

    /** A new transaction posted in the batch, of a kind with a row of its own besides. */
    protected StoredTransaction(TransactionType transactionType, Batch batch) throws BusinessDomainException {
        super(batch, 0);
        mTransactionType = transactionType;
    }

    /** A stored transaction of a kind with a row of its own besides, loaded at its first use. */
    protected StoredTransaction(TransactionType transactionType, String objectid, int version) {
        super(objectid, version, 0);
        mTransactionType = transactionType;
    }

    @Override
    public TransactionType getTransactionType() {
        return mTransactionType;
    }

    @Override
    public NominalTransactionBase getReverseTransactionBase() {
        return getOidReverseTransaction() == null ? null : NominalTransactionBasePersistencyManager.getTransaction(getOidReverseTransaction());
    }

    @Override
    public NominalLedgerEntry[] getAllEnteredEntries() {
        if (mEntries == null) {
            mEntries = NominalLedgerEntry.getEntries(this);
        }
        return mEntries;
    }

    /** The entries of a new transaction, numbered in that order. */
    protected void setEntries(NominalLedgerEntry... entries) {
        for (int i = 0; i < entries.length; i++) {
            entries[i].setEntryNumber(i);
        }
        mEntries = entries;
    }

    /** The personal account entry of the transaction, null where it has none. */
    public PersonalAccountEntry getPersonalAccountEntry() {
        PersonalAccountEntry[] entries = getAllPersonalAccountEntries();
        return entries.length == 0 ? null : entries[0];
    }

    @Override
    public NominalLedgerEntry[] getSortedAllEnteredEntries() {
        return getAllEnteredEntries().clone();
    }

    @Override
    public PersonalAccountEntry[] getAllPersonalAccountEntries() {
        return of(PersonalAccountEntry.class, 4).toArray(new PersonalAccountEntry[0]);
    }

    /** The entries of entrytype 0. */
    @Override
    public NominalLedgerEntry[] getNominalEntries() {
        return of(NominalLedgerEntry.class, 0).toArray(new NominalLedgerEntry[0]);
    }

    @Override
    public NominalTaxEntry[] getTaxEntries() {
        return of(NominalTaxEntry.class, 1).toArray(new NominalTaxEntry[0]);
    }

    private <E extends NominalLedgerEntry> List<E> of(Class<E> type, int entryType) {
        List<E> result = new ArrayList<>();
        for (NominalLedgerEntry entry : Arrays.asList(getAllEnteredEntries())) {
            if (entry.getEntryType() == entryType) {
                result.add(type.cast(entry));
            }
        }
        return result;
    }

    @Override
    protected BigDecimal getCalculatedTotal() {
        try {
            return checkBalanced();
        } catch (BusinessDomainException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    @Override
    public BigDecimal makeBaseTotal() {
        return getBaseTotal();
    }

    @Override
    public void setNominalEntries(NominalLedgerEntry[] nominalEntries) {
        throw readOnly();
    }

    @Override
    public void setTaxEntries(NominalTaxEntry[] taxEntries) {
        throw readOnly();
    }

    @Override
    protected void createCancelTransaction(CancelData cancelData) {
        throw readOnly();
    }

    @Override
    protected void deleteCancelTransaction() {
        throw readOnly();
    }

    @Override
    protected void checkFinishedTransaction() {
        throw readOnly();
    }

    @Override
    protected void setContraAccounts() {
        throw readOnly();
    }

    @Override
    protected void setEuVatNumber() {
        throw readOnly();
    }

    @Override
    protected void setNoNetBalance() {
        throw readOnly();
    }

    @Override
    protected void adjustOpenItems() {
        throw readOnly();
    }

    @Override
    protected void setDownPaymentRequestsToDone() {
        throw readOnly();
    }

    @Override
    protected void calculateTaxTotals() {
        throw readOnly();
    }

    private RuntimeException readOnly() {
        return ExceptionMapper.makeApplicationException("a " + mTransactionType + " is not changed here");
    }
}
