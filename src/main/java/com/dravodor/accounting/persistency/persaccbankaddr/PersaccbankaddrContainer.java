package com.dravodor.accounting.persistency.persaccbankaddr;

import com.dravodor.base.persistency.dao.Container;

public class PersaccbankaddrContainer extends Container {
    public String oidpersonalacc;
    public String bankaddresstype;
    public boolean isdefault;
    public String accountnumber;
    public String sortcode;
}
