/*
 * Holds one accounting company's bank statement settings as plain fields. An object is created
 * new, read-only, or as a stored one by objectid. load() hands the object to
 * BankStatementOptionsPersistencyManager.load. Every getter calls requireLoaded before returning
 * its field. setData does not call requireLoaded and replaces all six settings at once.
 */
package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.transactionpreset.TransactionPreset;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The bank statement options of an accounting company.
 */
public class BankStatementOptions extends PersistentObject {

    public static final String CLASSNAME = "BankStatementOptions";

    private AccountingCompany accountingCompany;
    private boolean ignoreRemainderOpenItemInKeyAnalysis;
    private boolean executeKeyAnalysisAutomatically;
    private boolean returnDebitNoteCancelInvoiceAllocation;
    private ReturnPaymentFees returnDebitNoteFees;
    private TransactionPreset returnDebitNoteFeesTransactionPreset;

    /**
     * A new options object with no objectid. All fields stay null or false until setData.
     */
    public BankStatementOptions() {
    }

    public BankStatementOptions(boolean readOnly) {
        super(readOnly);
    }

    public BankStatementOptions(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        BankStatementOptionsPersistencyManager.load(this);
    }

    /**
     * There is no setter for a single setting, so a caller changing one must pass the other five
     * again.
     */
    public void setData(AccountingCompany accountingCompany, boolean ignoreRemainderOpenItemInKeyAnalysis,
            boolean executeKeyAnalysisAutomatically, boolean returnDebitNoteCancelInvoiceAllocation,
            ReturnPaymentFees returnDebitNoteFees, TransactionPreset returnDebitNoteFeesTransactionPreset) {
        this.accountingCompany = accountingCompany;
        this.ignoreRemainderOpenItemInKeyAnalysis = ignoreRemainderOpenItemInKeyAnalysis;
        this.executeKeyAnalysisAutomatically = executeKeyAnalysisAutomatically;
        this.returnDebitNoteCancelInvoiceAllocation = returnDebitNoteCancelInvoiceAllocation;
        this.returnDebitNoteFees = returnDebitNoteFees;
        this.returnDebitNoteFeesTransactionPreset = returnDebitNoteFeesTransactionPreset;
    }

    public AccountingCompany getAccountingCompany() {
        requireLoaded();
        return accountingCompany;
    }

    public boolean getIgnoreRemainderOpenItemInKeyAnalysis() {
        requireLoaded();
        return ignoreRemainderOpenItemInKeyAnalysis;
    }

    public boolean getExecuteKeyAnalysisAutomatically() {
        requireLoaded();
        return executeKeyAnalysisAutomatically;
    }

    public boolean getReturnDebitNoteCancelInvoiceAllocation() {
        requireLoaded();
        return returnDebitNoteCancelInvoiceAllocation;
    }

    public ReturnPaymentFees getReturnDebitNoteFees() {
        requireLoaded();
        return returnDebitNoteFees;
    }

    public TransactionPreset getReturnDebitNoteFeesTransactionPreset() {
        requireLoaded();
        return returnDebitNoteFeesTransactionPreset;
    }
}
