/*
 * A condition row carrying oidtermofpayment and a seqno, with public fields and no logic.
 */
package com.dravodor.accounting.persistency.termofpaymentcond;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;

public class TermofpaymentcondContainer extends Container {
    public String oidtermofpayment;
    public int seqno;
    public int validfromday;
    public int duedays;
    public int duemonth;
    public String modeofpayment;
    public BigDecimal percentage;
    /**
     * There are three parallel discount tiers of percent, due days and month; unset int parts read
     * 0 and unset percents stay null.
     */
    public BigDecimal disc1percent;
    public int disc1duedays;
    public int disc1month;
    public BigDecimal disc2percent;
    public int disc2duedays;
    public int disc2month;
    public BigDecimal disc3percent;
    public int disc3duedays;
    public int disc3month;
}
