package com.dravodor.accounting.persistency.vatreturnentryce;

import java.math.BigDecimal;
import com.dravodor.base.persistency.dao.Container;

public class VatreturnentryceContainer extends Container {

    public String oidtaxretreport;
    public String oidtaxassignmentno;
    public BigDecimal netamount;
    public BigDecimal tax;
    public int sortnumber;
    public boolean issingleentry;
    public String oidannualentry;
}
