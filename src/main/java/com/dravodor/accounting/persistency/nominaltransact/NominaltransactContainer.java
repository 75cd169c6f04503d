package com.dravodor.accounting.persistency.nominaltransact;

import com.dravodor.base.persistency.dao.Container;

public class NominaltransactContainer extends Container {
    public String oidtaxrate;
    public String oiddocumenttype;
}
