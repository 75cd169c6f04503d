/*
 * A Container with public mutable fields, where BigDecimal keeps netamount and tax as exact
 * decimals, and sortnumber and issingleentry are primitives that default to 0 and false.
 */
package com.dravodor.accounting.persistency.vatreturnentryce;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;

public class VatreturnentryceContainer extends Container {
    public String oidtaxretreport;
    public String oidtaxassignmentno;
    public BigDecimal netamount;
    public BigDecimal tax;
    public int sortnumber;
    public boolean issingleentry;
    public String oidannualentry;
}
