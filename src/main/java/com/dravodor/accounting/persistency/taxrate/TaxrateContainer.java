package com.dravodor.accounting.persistency.taxrate;

import java.math.BigDecimal;
import com.dravodor.base.persistency.dao.Container;

public class TaxrateContainer extends Container {

    public String oidtaxcode;
    public BigDecimal rate;
}
