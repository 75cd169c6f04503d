/*
 * Container subclass tied to oidopenitem and oidallocation, where totals, settlement and discount
 * each come in base and foreign forms, alongside conversion data, deductions, interest, allowed
 * discount and four secondary-currency conversion amounts.
 */
package com.dravodor.accounting.persistency.allocationamount;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;

public class AllocationamountContainer extends Container {
    public String oidopenitem;
    public String oidallocation;
    public BigDecimal basetotalamount;
    public BigDecimal foreigntotalamount;
    /**
     * Primitive, so it defaults to false where the BigDecimal fields default to null.
     */
    public boolean isdebit;
    public BigDecimal basesettlement;
    public BigDecimal foreignsettlement;
    public BigDecimal basediscount;
    public BigDecimal foreigndiscount;
    public BigDecimal discountpercent;
    public BigDecimal conversionrate;
    public BigDecimal baseconversionamount;
    public String oidresidueadjustment;
    public BigDecimal unauthbasededuction;
    public BigDecimal unauthdeduction;
    public BigDecimal interestbaseamount;
    public BigDecimal interestamount;
    public BigDecimal allowedbasediscount;
    public BigDecimal alloweddiscount;
    public BigDecimal seccurr1convamount;
    public BigDecimal seccurr2convamount;
    public BigDecimal seccurr3convamount;
    public BigDecimal seccurr4convamount;
}
