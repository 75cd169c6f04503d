/*
 * A wide, mutable row with public fields and no methods, so no relation between its amounts, dates
 * or references is enforced here.
 */
package com.dravodor.accounting.persistency.taxreturnnlentry;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;
import java.util.Date;

public class TaxreturnnlentryContainer extends Container {
    public String oidtaxreturnreport;
    public String oidnlentry;
    public String oidcompany;
    public String oidtransaction;
    /**
     * transactiontype, entrytype, taxaccounttype and documentcategory are ints that read 0 when
     * they are never assigned.
     */
    public int transactiontype;
    public int entrytype;
    public String oidaccount;
    public String oidcontrapersacc;
    public String oidcontroneoffadr;
    public String oidtaxrate;
    public boolean debit;
    /**
     * The computed amounts and the reported ones are independent BigDecimal fields; nothing here
     * derives the reported values.
     */
    public BigDecimal netamount;
    public BigDecimal baseamount;
    public BigDecimal taxvariance;
    public BigDecimal reportednetamount;
    public BigDecimal reportedtaxamount;
    public BigDecimal reportedtaxvarianc;
    public int taxaccounttype;
    /**
     * taxdate and taxconfirmdate are separate mutable Dates with no ordering check.
     */
    public Date taxdate;
    public Date taxconfirmdate;
    public String oidopenitemalloc;
    public String oidtaxreposting;
    public String oidduetaxaccount;
    public String oideccountry;
    public String ectaxnumber;
    public String oidvatreturn;
    public String oiddownpaymtaxadj;
    public String oidfinancialyear;
    public String referencenumber;
    public String sequencenumber;
    public Date documentdate;
    public Date transactiondate;
    public int documentcategory;
    public String oidtaxcode;
    public boolean isinputtaxdeduct;
    public BigDecimal enteredamount;
}
