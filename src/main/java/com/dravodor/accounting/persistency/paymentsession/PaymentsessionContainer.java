/*
 * A mutable record for a payment session; it has no logic, and all its flags start false.
 */
package com.dravodor.accounting.persistency.paymentsession;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;
import java.util.Date;

public class PaymentsessionContainer extends Container {
    public String oidcompany;
    public String code;
    public boolean isgenerate;
    public String oidbankaccount;
    public boolean isdirectdebit;
    public Date executedate;
    public boolean paywithoutwlcheck;
    public boolean iscustrepayment;
    /**
     * A BigDecimal that starts null; no default limit value is supplied here.
     */
    public BigDecimal maxamountpayment;
    public boolean postdownpayments;
    public boolean ignorenatpayformat;
}
