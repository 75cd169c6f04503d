/*
 * Container subclass carrying oidopenitem and oidpayarrangement strings plus BigDecimal original,
 * open, payment, discount, adjustment and remainder amounts and a discount percent; all start
 * null.
 */
package com.dravodor.accounting.persistency.adviceremit;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;

public class AdviceremitContainer extends Container {
    public String oidopenitem;
    public BigDecimal originalamount;
    public BigDecimal openamount;
    public BigDecimal paymentamount;
    public BigDecimal discountamount;
    public BigDecimal discountpercent;
    public BigDecimal adjustmentamount;
    public BigDecimal remainderamount;
    public String oidpayarrangement;
}
