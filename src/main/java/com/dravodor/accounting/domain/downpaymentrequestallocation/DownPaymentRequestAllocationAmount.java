package com.dravodor.accounting.domain.downpaymentrequestallocation;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;

/** An allocation amount of a down payment request allocation: a down payment settled on a final invoice. */
public class DownPaymentRequestAllocationAmount extends AllocationAmount {

    /** The stored amount (allocationamount_T), loaded at its first use. */
    public DownPaymentRequestAllocationAmount(String objectid) {
        super(objectid);
    }

    public OpenItemAllocation getDownPaymentRequestAllocation() {
        return getOpenItemAllocation();
    }
}
