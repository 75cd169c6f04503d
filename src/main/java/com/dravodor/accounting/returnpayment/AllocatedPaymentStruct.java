package com.dravodor.accounting.returnpayment;

import com.dravodor.framework.basictypes.OidTsStruct;

/** A payment allocated earlier that a bank statement entry returns. */
public final class AllocatedPaymentStruct {
    public OidTsStruct oidTsInvoiceAllocation = new OidTsStruct();
}
