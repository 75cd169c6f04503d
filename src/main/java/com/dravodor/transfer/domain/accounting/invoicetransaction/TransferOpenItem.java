package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;

/**
 * An open item read from a transfer file.
 */
public class TransferOpenItem {

    private final PaymentTypeEnum mModeOfPayment;

    public TransferOpenItem(PaymentTypeEnum modeOfPayment) {
        mModeOfPayment = modeOfPayment;
    }

    public PaymentTypeEnum getModeOfPayment() {
        return mModeOfPayment;
    }
}
