package it.dravodor.accounting.domain.payment.riba;

import org.apache.commons.lang3.StringUtils;

public final class RibaPaymentHelper {

    private RibaPaymentHelper() {
    }

    /**
     * The ABI bank code: the first five digits of an Italian bank sorting code (ABI + CAB).
     */
    public static String getABI(String bankSortingCode) {
        return StringUtils.left(bankSortingCode, 5);
    }
}
