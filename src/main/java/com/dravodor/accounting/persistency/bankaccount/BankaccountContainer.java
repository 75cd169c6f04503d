package com.dravodor.accounting.persistency.bankaccount;

import com.dravodor.base.persistency.dao.Container;

public class BankaccountContainer extends Container {
    public String code;
    public String note;
}
