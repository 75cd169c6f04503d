package com.dravodor.accounting.invoiceallocation;

import com.dravodor.framework.basictypes.optAmount;
import com.dravodor.framework.basictypes.optPercentValue;

/** A payment arrangement that applies to an open item, with its amount for that item. */
public final class PaymentArrangementOpenItemStruct {
    public String oidPaymentArrangement = "";
    public PaymentArrangementOpenItemTypeEnum type = PaymentArrangementOpenItemTypeEnum.PAOITE_NONE;
    public optAmount amount;
    public optPercentValue percent;
    public String validUntil = "";
    public String oidAccount = "";
    public String accountCode = "";
}
