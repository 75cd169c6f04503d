/*
 * A mutable record of public fields with no logic.
 */
package com.dravodor.accounting.persistency.payarrangement;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;
import java.util.Date;

public class PayarrangementContainer extends Container {
    public String oidpersonalacc;
    public String oidpersaccassoc;
    public String arrangementtype;
    public BigDecimal amount;
    public BigDecimal percent;
    /**
     * validfrom and validuntil are mutable java.util.Date objects, so a shared instance that is
     * changed elsewhere changes here too.
     */
    public Date validfrom;
    public Date validuntil;
    public String oidaccount;
}
