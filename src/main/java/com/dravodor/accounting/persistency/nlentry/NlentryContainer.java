package com.dravodor.accounting.persistency.nlentry;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;
import java.util.Date;

public class NlentryContainer extends Container {
    public String oidtransaction;
    public String oidpersonalacc;
    public int entrytype;
    public boolean debit;
    public BigDecimal baseamount;
    public BigDecimal enteredamount;
    public Date transactiondate;
    public String oidtaxrate;
}
