package com.dravodor.accounting.persistency.openitem;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;
import java.util.Date;

public class OpenitemContainer extends Container {
    public String oidcompany;
    public String oidpersonalacc;
    public String oidpersaccentry;
    public int openitemtype;
    public boolean isdebit;
    public boolean iscancel;
    public boolean isunfinished;
    public boolean isdownpayment;
    public boolean isdpayfinalinvoice;
    public String sequencenumber;
    public String processid;
    public String referencenumber;
    public Date transactiondate;
    public Date documentdate;
    public Date valuedate;
    public Date duedate;
    public Date taxdate;
    public String oidenteredcurrency;
    public BigDecimal conversionrate;
    public BigDecimal originalamount;
    public BigDecimal originalbaseamount;
    public BigDecimal openamount;
    public BigDecimal openbaseamount;
    public BigDecimal downpaymentamount;
    public BigDecimal disc1baseamount;
    public BigDecimal discount1percent;
    public Date settlement1date;
    public BigDecimal disc2baseamount;
    public BigDecimal discount2percent;
    public Date settlement2date;
    public BigDecimal disc3baseamount;
    public BigDecimal discount3percent;
    public Date settlement3date;
    public String oiddownpaytaxcode;
    public BigDecimal downpaymdiscamount;
    public BigDecimal downpaymtaxamount;
    public String oidlastdungrade;
    public Date lastdunningdate;
    public String paymenttype;
    public String oidoneoffaddress;
    public String oidbankaddress;
    public String analysiscodes;
    public String note;
    public String importapplication;
    public int transactiontype;
    public String oidfixtaxrate;
    public String oidtermofpayment;
    public String esrreference;
    public String ocrbdata;
}
