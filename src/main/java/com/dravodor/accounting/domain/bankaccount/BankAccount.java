package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.persistency.IPersistentObject;

/**
 * A bank account of the company; its note may carry a SEPA version tag such as "#SEPA31".
 */
public class BankAccount implements IBankAccount, IPersistentObject {

    private final String note;
    String code;
    String objectid;

    public BankAccount(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    @Override
    public String getObjectid() {
        return objectid;
    }

    public String getCode() {
        return code;
    }
}
