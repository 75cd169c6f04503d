/*
 * A mutable credit-limit record with public fields and no logic.
 */
package com.dravodor.accounting.persistency.persacccreditlim;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;
import java.util.Date;

public class PersacccreditlimContainer extends Container {
    public String oidpersonalacc;
    public String limittype;
    /**
     * validfrom and validuntil are not checked for order, so validuntil may come before validfrom.
     */
    public Date validfrom;
    public String creditlimitstatus;
    public BigDecimal limitamount;
    public int maxdaysoverdue;
    public Date validuntil;
    public String note;
    public String oidrefusalreason;
}
