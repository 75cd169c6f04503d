package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.interfaces.IBankAccount;

/**
 * A bank account of the company; its note may carry a SEPA version tag such as "#SEPA31".
 */
public class BankAccount implements IBankAccount {

    private final String note;
    String code;

    public BankAccount(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public String getCode() {
        return code;
    }
}
