package com.dravodor.accounting.persistency.nominaltransact;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;
import java.util.Date;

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
    public String oidbatch;
    public int usetype;
    public String processid;
    public boolean isrecurring;
    public BigDecimal total;
    public String oidenteredcurrency;
    public BigDecimal conversionrate;
    public String oidfixtaxrate;
    public String oidreversetransact;
    public boolean iscanceltransact;
    public boolean isjournalised;
    public boolean isinecsaleslist;
    public int taxreturnstatus;
    public String creatorid;
    public String oidpersonalacc;
    public boolean nonetbalance;
    public boolean isdpayfinalinvoice;
    public boolean hasdpreqopenitems;
    public Date deliverydate;
    public String oidpuraivato;
    public String discounttype;
    public String oidinstalmenttop;
    public BigDecimal taxtotal;
    public BigDecimal basetaxtotal;
    public String oiddocumenttype;
    public String oidfinancialyear;
    public String referencenumber;
    public String sequencenumber;
    public BigDecimal basetotal;
    public Date dateofreceipt;
    public String jpkvat;
}
