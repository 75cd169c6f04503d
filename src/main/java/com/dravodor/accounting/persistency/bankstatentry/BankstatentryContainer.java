/*
 * Container subclass with oidbanktransaction, oidpaymentcurrency, oidpostingsession and
 * reasonsforpayment strings plus BigDecimal conversionrate, paymentamount and paymentbaseamount,
 * all null until assigned.
 */
package com.dravodor.accounting.persistency.bankstatentry;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;

public class BankstatentryContainer extends Container {
    public String oidbanktransaction;
    public BigDecimal conversionrate;
    public String oidpaymentcurrency;
    public String oidpostingsession;
    public BigDecimal paymentamount;
    public BigDecimal paymentbaseamount;
    public String reasonsforpayment;
}
