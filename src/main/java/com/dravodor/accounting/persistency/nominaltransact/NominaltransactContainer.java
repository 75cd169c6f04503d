package com.dravodor.accounting.persistency.nominaltransact;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;
import java.util.Date;

public class NominaltransactContainer extends Container {
    public String oidtaxrate;
    public String oidcompany;
    public int transactiontype;
    public Date transactiondate;
    public Date documentdate;
    public Date taxdate;
    public Date taxconfirmdate;
    public boolean isunfinished;
    public int taxationtype;
    public int documentcategory;
    public String oidcontroneoffadr;
    public String text;
    public String oiddocumenttype;
    public String oidfinancialyear;
    public String referencenumber;
    public String sequencenumber;
    public BigDecimal basetotal;
    public Date dateofreceipt;
    public String jpkvat;
}
