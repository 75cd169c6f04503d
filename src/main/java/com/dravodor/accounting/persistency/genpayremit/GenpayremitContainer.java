/*
 * Pairs oidpayment with oidopenitem, carrying BigDecimal amountofpayment and splitpaymentvat.
 */
package com.dravodor.accounting.persistency.genpayremit;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;

public class GenpayremitContainer extends Container {
    public String oidpayment;
    public String oidopenitem;
    public BigDecimal amountofpayment;
    public BigDecimal splitpaymentvat;
}
