package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.vatreturn.VATReturnCEReportFrequencyEnum;

/**
 * The stored number of a report frequency, its value().
 */
public final class VATReturnCEReportFrequencyMapper {

    private VATReturnCEReportFrequencyMapper() {
    }

    public static int toInt(VATReturnCEReportFrequencyEnum frequency) {
        return frequency.value();
    }

    /** The number as a string, "" for none. */
    public static String toString(VATReturnCEReportFrequencyEnum frequency) {
        return frequency == null ? "" : Integer.toString(frequency.value());
    }

    public static VATReturnCEReportFrequencyEnum toVATReturnCEReportFrequency(int value) {
        return VATReturnCEReportFrequencyEnum.values()[value];
    }
}
