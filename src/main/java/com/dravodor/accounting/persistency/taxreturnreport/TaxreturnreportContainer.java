/*
 * A mutable report record with public fields and no logic.
 */
package com.dravodor.accounting.persistency.taxreturnreport;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;
import java.util.Date;

public class TaxreturnreportContainer extends Container {
    public String oidcompany;
    public String note;
    public boolean closed;
    public String oidpayment;
    /**
     * calendaryear, yearperiod, reportfrequency and correctionnumber are ints that read 0 when
     * unset; nothing checks their ranges.
     */
    public int calendaryear;
    public int yearperiod;
    public int reportfrequency;
    /**
     * iscorection and correctionnumber are independent; nothing ties a nonzero number to a true
     * flag.
     */
    public boolean iscorection;
    public int correctionnumber;
    public BigDecimal reportedamount1;
    public BigDecimal reportedamount4;
    public BigDecimal reportedamount5;
    public BigDecimal reportedamount6;
    public BigDecimal reportedamount7;
    public BigDecimal reportedamount8;
    public BigDecimal variance3;
    public BigDecimal variance4;
    public boolean ischarging;
    public boolean isavoidance;
    public String cooperator;
    public String repaymentnote;
    public boolean sendinvoicecopies;
    public boolean consolidatedreport;
    public boolean isannual;
    /**
     * datefrom and dateto are not ordered or checked against calendaryear here.
     */
    public Date datefrom;
    public Date dateto;
    public boolean isadditionalinfo;
    public Date transactiondate;
    public String oidfinancialyear;
}
