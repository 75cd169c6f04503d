package com.dravodor.accounting.domain.bankstatementposting;

/**
 * The reasons for payment of a bank statement entry, in the lines the bank split them into.
 */
public class ReasonsForPaymentManager {

    private final String reasonsForPayment;

    /** reasonsForPayment: the lines, separated by line breaks. */
    public ReasonsForPaymentManager(String reasonsForPayment) {
        this.reasonsForPayment = reasonsForPayment;
    }

    /** The lines joined into one text. */
    public String getReasonsForPaymentWithoutYear() {
        return reasonsForPayment == null ? null : reasonsForPayment.replace("\n", "");
    }
}
