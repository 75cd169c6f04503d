/*
 * A rate record: rate is a BigDecimal, null until set, with validfrom as a mutable Date.
 */
package com.dravodor.accounting.persistency.taxrate;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;
import java.util.Date;

public class TaxrateContainer extends Container {
    public String oidtaxcode;
    public BigDecimal rate;
    public Date validfrom;
    public boolean isacttaxation;
}
