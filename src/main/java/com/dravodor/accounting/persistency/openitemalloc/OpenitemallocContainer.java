package com.dravodor.accounting.persistency.openitemalloc;

import com.dravodor.base.persistency.dao.Container;

import java.util.Date;

public class OpenitemallocContainer extends Container {
    public Date allocationdate;
    public String oidpersonalaccount;
}
