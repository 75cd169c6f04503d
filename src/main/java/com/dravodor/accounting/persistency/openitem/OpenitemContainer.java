package com.dravodor.accounting.persistency.openitem;

import com.dravodor.base.persistency.dao.Container;

public class OpenitemContainer extends Container {
    public int transactiontype;
    public String oidfixtaxrate;
}
