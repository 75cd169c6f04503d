package com.dravodor.accounting.domain.downpaymentrequestallocation;

import com.dravodor.accounting.domain.openitem.OpenItem;

/**
 * Closes and reopens down payment requests.
 */
public class DownPaymentRequestAllocationManager {

    /** Nothing of the request stays open; with undo its whole original amount is open again. */
    public static void setDownPaymentRequestToDone(OpenItem downPaymentRequest, boolean undo) {
        if (undo) {
            downPaymentRequest.setOpen(downPaymentRequest.getOriginalAmount(), downPaymentRequest.getBaseOriginalAmount());
        } else {
            downPaymentRequest.setOpen(java.math.BigDecimal.ZERO, java.math.BigDecimal.ZERO);
        }
    }
}
