package com.dravodor.accounting.domain.bankstatementposting;

/**
 * The reasons for payment of a bank statement entry, in the lines the bank split them into.
 */
public class ReasonsForPaymentManager {

    private final String[] lines;

    public ReasonsForPaymentManager(String[] lines) {
        this.lines = lines;
    }

    /** The lines joined into one text. */
    public String getReasonsForPaymentWithoutYear() {
        return lines == null ? null : String.join("", lines);
    }
}
