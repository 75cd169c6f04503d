/*
 * Container subclass linking oidbankstatentry to oidopenitem and oidallocatedpayment, with open,
 * original, settlement and discount amounts, several in base and foreign forms, plus BigDecimal
 * conversionrate and discountpercent.
 */
package com.dravodor.accounting.persistency.bankstatoi;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;

public class BankstatoiContainer extends Container {
    public String oidbankstatentry;
    public String oidopenitem;
    public String oidallocatedpayment;
    public BigDecimal baseopenamount;
    public BigDecimal baseoriginalamount;
    public BigDecimal basesettlement;
    public BigDecimal basediscount;
    public BigDecimal foreigndiscount;
    public BigDecimal foreignsettlement;
    public BigDecimal originalamount;
    public BigDecimal openamount;
    public BigDecimal conversionrate;
    public BigDecimal discountpercent;
}
