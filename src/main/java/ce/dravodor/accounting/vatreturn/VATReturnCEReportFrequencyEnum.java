package ce.dravodor.accounting.vatreturn;

/**
 * How often a company reports VAT: by month (year period 0 to 11), by quarter (1 to 4), by
 * year, or for a period of its own dates.
 */
public enum VATReturnCEReportFrequencyEnum {
    RFE_MONTHLY,
    RFE_QUARTERLY,
    RFE_YEARLY,
    RFE_PERIOD;

    public int value() {
        return ordinal();
    }
}
