package com.dravodor.accounting.invoiceorcreditnotetransaction;

import com.dravodor.framework.basictypes.optObjectId;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;

/** The payment data of an open item as the client enters it. */
public final class OpenItemDataStruct {
    public optObjectId hasOidTermOfPayment = new optObjectId();
    public String openItemNote = "";
    public String dueDate = "";
    public PaymentTypeEnum paymentType = PaymentTypeEnum.PTE_UNKNOWN;
    public optObjectId hasBankAddress = new optObjectId();
    public String details = "";
}
