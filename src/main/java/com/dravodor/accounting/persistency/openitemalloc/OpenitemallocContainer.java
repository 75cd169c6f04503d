/*
 * A mutable record of public fields with no validation or logic, so callers set and read each
 * value directly.
 */
package com.dravodor.accounting.persistency.openitemalloc;

import com.dravodor.base.persistency.dao.Container;

import java.util.Date;

public class OpenitemallocContainer extends Container {
    public Date allocationdate;
    public String oidpersonalaccount;
    public String oidcompany;
    public String oidbatch;
    public String oidfinancialyear;
    public Date discountdate;
    public Date paymentdate;
    public boolean ispostedback;
    public boolean isreversalpayment;
    public Date ratesasof;
    public String conversiontabletype;
    public String oidpayreceipt;
    /**
     * This is a primitive int, so an unassigned value reads 0, the same as a stored 0.
     */
    public int allocationtype;
    public String retpaymstatus;
}
