package com.dravodor.accounting.persistency.allocationamount;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;

public class AllocationamountContainer extends Container {
    public String oidopenitem;
    public String oidallocation;
    public BigDecimal basetotalamount;
    public BigDecimal foreigntotalamount;
}
