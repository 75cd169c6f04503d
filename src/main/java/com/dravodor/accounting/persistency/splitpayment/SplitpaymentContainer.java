/*
 * Ties oidtaxentry to oidopenitem with a BigDecimal amount and a paymentdate, all null until set.
 */
package com.dravodor.accounting.persistency.splitpayment;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;
import java.util.Date;

public class SplitpaymentContainer extends Container {
    public String oidtaxentry;
    public String oidopenitem;
    public BigDecimal amount;
    public Date paymentdate;
}
