/*
 * A mutable credit-control record with no logic.
 */
package com.dravodor.accounting.persistency.persacccreditctrl;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;
import java.util.Date;

public class PersacccreditctrlContainer extends Container {
    public String oidpersonalacc;
    public Date controldate;
    /**
     * openamount, limitamount and balanceamount are independent BigDecimal fields; no comparison
     * against the limit happens here.
     */
    public BigDecimal openamount;
    public BigDecimal limitamount;
    /**
     * An int, so an unset value reads 0.
     */
    public int maxdaysoverdue;
    public boolean deliverystop;
    public boolean postingstop;
    public boolean iscritical;
    public boolean sent;
    public BigDecimal balanceamount;
}
