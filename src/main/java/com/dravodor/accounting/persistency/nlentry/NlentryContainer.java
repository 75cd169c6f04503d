package com.dravodor.accounting.persistency.nlentry;

import java.util.Date;
import java.math.BigDecimal;
import com.dravodor.base.persistency.dao.Container;

public class NlentryContainer extends Container {

    public String oidtransaction;
    public int entrytype;
    public String oidaccount;
    public String oidcontraaccount;
    public String oidcontrapersacc;
    public String oidtaxrate;
    public boolean debit;
    public BigDecimal amount;
    public BigDecimal netamount;
    public BigDecimal baseamount;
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
}
