package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A bank account of the company (table bankaccount_T); its note may carry a SEPA version tag such
 * as "#SEPA31".
 */
public class BankAccount extends PersistentObject implements IBankAccount {

    private String note;
    private String iban;

    public BankAccount(String note) {
        this.note = note;
    }

    BankAccount(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        BankAccountPersistencyManager.load(this);
    }

    void setData(String note, String iban) {
        this.note = note;
        this.iban = iban;
    }

    public String getNote() {
        requireLoaded();
        return note;
    }

    public String getIban() {
        requireLoaded();
        return iban;
    }
}
