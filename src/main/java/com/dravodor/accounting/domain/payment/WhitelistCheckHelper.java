package com.dravodor.accounting.domain.payment;

import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.domain.paymentbase.IbanCalculator;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;

/**
 * The Polish VAT whitelist: a transfer of a Polish company over 15000 in base currency must go to
 * a bank account that the tax office lists for the payee's tax number (NIP).
 */
public final class WhitelistCheckHelper {

    private static final String POLAND = "PL";
    private static final BigDecimal LIMIT = new BigDecimal("15000");
    private static final int[] NIP_WEIGHTS = {6, 5, 7, 2, 3, 4, 5, 6, 7};

    private WhitelistCheckHelper() {
    }

    public static boolean isWhitelistCheckRequired(FinancePayment payment) {
        Country country = payment.getFinancePaymentSession().getAccountingCompany().getCountry();
        return payment.getFinancePaymentSession().isPayment()
                && (payment.getTypeOfPayment() == ModeOfPayment.BACS || payment.getTypeOfPayment() == ModeOfPayment.BACS_BILL_OF_EXCHANGE)
                && country != null && POLAND.equals(country.getCode())
                && payment.getBaseAmount() != null && payment.getBaseAmount().abs().compareTo(LIMIT) > 0;
    }

    public static boolean isTaxNumberMissing(FinancePayment payment) {
        return StringMapper.isNullString(payment.getTaxNumber());
    }

    /** A filled tax number that is not a NIP: ten digits whose weighted sum modulo 11 is the last digit. */
    public static boolean isTaxNumberInvalid(FinancePayment payment) {
        if (isTaxNumberMissing(payment)) {
            return false;
        }
        String nip = payment.getTaxNumber().replaceAll("[\\s-]", "").toUpperCase();
        if (nip.startsWith(POLAND)) {
            nip = nip.substring(2);
        }
        if (!nip.matches("[0-9]{10}")) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < NIP_WEIGHTS.length; i++) {
            sum += NIP_WEIGHTS[i] * (nip.charAt(i) - '0');
        }
        return sum % 11 != nip.charAt(9) - '0';
    }

    public static boolean isBankAccountNumberMissing(FinancePayment payment) {
        return StringMapper.isNullString(payment.getBankAccountNumber()) && StringMapper.isNullString(payment.getShortAddressOwner());
    }

    /** The IBAN, else the Polish account number (NRB) read as a Polish IBAN, fails its check. */
    public static boolean isBankAccountNumberInvalid(FinancePayment payment) {
        if (isBankAccountNumberMissing(payment)) {
            return false;
        }
        String iban = !StringMapper.isNullString(payment.getShortAddressOwner()) ? payment.getShortAddressOwner()
                : POLAND + payment.getBankAccountNumber().replaceAll("\\s", "");
        return !IbanCalculator.checkIBAN(iban);
    }
}
