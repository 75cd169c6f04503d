/*
 * A mutable record with public fields and no logic; amount and baseamount are BigDecimal, so they
 * start null rather than zero.
 */
package com.dravodor.accounting.persistency.paadjustment;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;
import java.util.Date;

public class PaadjustmentContainer extends Container {
    public String oidbatch;
    public String oidpersonalacc;
    public String oidopenitem;
    public String oidoneoffaddress;
    public String sequencenumber;
    public String referencenumber;
    public Date transactiondate;
    public Date documentdate;
    public String oidfinancialyear;
    public boolean isdebit;
    /**
     * BigDecimal equals also compares scale, so 1.0 and 1.00 are not equal; compareTo treats them
     * as equal.
     */
    public BigDecimal amount;
    public BigDecimal baseamount;
    public boolean isjournalized;
}
