package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A bank account of the company (table bankaccount_T); its note may carry a SEPA version tag such
 * as "#SEPA31".
 */
public class BankAccount extends PersistentObject implements IBankAccount {

    private String note;
    String code;
    ICurrency currency;
    String iban;
    String shortName;
    NLAccountCompanySetting nominalAccount;

    public BankAccount(String note) {
        this.note = note;
    }

    BankAccount(boolean readOnly, String note) {
        super(readOnly);
        this.note = note;
    }

    @Override
    protected void load() {
    }

    public String getNote() {
        return note;
    }

    public String getCode() {
        return code;
    }

    public String getShortName() {
        return shortName;
    }

    public ICurrency getCurrency() {
        return currency;
    }

    public String getIban() {
        return iban;
    }

    /** The nominal account the bank account is posted on, null where it has none. */
    public NLAccountCompanySetting getNominalAccount() {
        return nominalAccount;
    }
}
