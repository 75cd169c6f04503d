/*
 * Container subclass for one entry with oidtransaction, account and contra references, a debit
 * flag, base, entered and net amounts, reported tax figures, tax dates and references, plus
 * further flags and int codes.
 */
package com.dravodor.accounting.persistency.nlentry;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;
import java.util.Date;

public class NlentryContainer extends Container {
    public String oidtransaction;
    public String oidpersonalacc;
    /**
     * The int fields entrytype, prepaidrole, taxaccounttype and entrynumber default to zero, so an
     * unset code reads as 0.
     */
    public int entrytype;
    public boolean debit;
    public BigDecimal baseamount;
    public BigDecimal enteredamount;
    public Date transactiondate;
    public String oidaccount;
    public String oidcontraaccount;
    public String oidcontrapersacc;
    public String oidtaxrate;
    public String oidcontraoneoffadr;
    public boolean nonetbalance;
    public boolean isdownpayment;
    public String oidprepaidpaentry;
    public int prepaidrole;
    public BigDecimal netamount;
    public BigDecimal taxvariance;
    public BigDecimal reportednetamount;
    public BigDecimal reportedtaxamount;
    public BigDecimal reportedtaxvarianc;
    public int taxaccounttype;
    public Date taxdate;
    public String oidopenitemalloc;
    public String oidtaxreposting;
    public String oidduetaxaccount;
    public String oideccountry;
    public String ectaxnumber;
    public String oidvatreturn;
    public String oiddownpaymtaxadj;
    public String description;
    public int entrynumber;
    public boolean isinputtaxdeduct;
}
