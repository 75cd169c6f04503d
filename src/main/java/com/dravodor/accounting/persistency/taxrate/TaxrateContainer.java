package com.dravodor.accounting.persistency.taxrate;

import com.dravodor.base.persistency.dao.Container;

public class TaxrateContainer extends Container {
    public String oidtaxcode;
}
