package com.dravodor.accounting.persistency.openitemalloc;

import com.dravodor.base.persistency.dao.Container;

public class OpenitemallocContainer extends Container {

    public String oidpersonalaccount;
}
