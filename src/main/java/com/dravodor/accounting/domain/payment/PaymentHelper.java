package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.domain.paymentbase.IbanCalculator;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;
import java.util.Set;

/**
 * The SEPA rules of payments: a SEPA payment is in euro between banks of the SEPA countries.
 */
public final class PaymentHelper {

    private static final String EURO = "EUR";

    /** The ISO codes of the countries of the SEPA scheme. */
    private static final Set<String> SEPA_COUNTRIES = Set.of("AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI",
            "FR", "GR", "HR", "HU", "IE", "IT", "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO", "SE", "SI", "SK", "IS",
            "LI", "NO", "CH", "GB", "MC", "SM", "VA", "AD");

    private static final String SWIFT_PATTERN = "[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?";

    private PaymentHelper() {
    }

    /**
     * A payment in euro from a bank account (the payment's, else the run's) in a SEPA country to a
     * bank in a SEPA country.
     */
    public static boolean isSepa(FinancePaymentSession session, ICurrency currency, BankAccount bankAccount, Country bankCountry) {
        IBankAccount account = bankAccount != null ? bankAccount : session.getIBankAccount();
        return currency != null && EURO.equals(currency.getCode()) && bankCountry != null
                && SEPA_COUNTRIES.contains(bankCountry.getCode())
                && account instanceof BankAccount own && SEPA_COUNTRIES.contains(countryOfIban(own.getIban()));
    }

    /**
     * A SEPA payment with a correct IBAN and the SWIFT it needs; a direct debit also needs its
     * mandate and mandate date.
     */
    public static boolean isSepaPayment(FinancePaymentSession session, ICurrency currency, BankAccount bankAccount,
            Country bankCountry, String iban, String swift, String sepaMandate, Date sepaMandateDate) {
        return isSepa(session, currency, bankAccount, bankCountry) && IbanCalculator.checkIBAN(iban)
                && checkSepaSwift(swift, bankAccount, bankCountry)
                && (!session.getIsDirectDebit() || (!StringMapper.isNullString(sepaMandate) && sepaMandateDate != null));
    }

    /**
     * A filled SWIFT must have the form of a BIC; it may be left out only where the payee's bank is
     * in the country of the company's bank account.
     */
    public static boolean checkSepaSwift(String swift, BankAccount bankAccount, Country bankCountry) {
        if (!StringMapper.isNullString(swift)) {
            return swift.trim().toUpperCase().matches(SWIFT_PATTERN);
        }
        return bankAccount != null && bankCountry != null
                && StringMapper.equal(countryOfIban(bankAccount.getIban()), bankCountry.getCode());
    }

    /** The payment types that are written to a payment file for the bank. */
    public static boolean isExportPayment(ModeOfPayment typeOfPayment) {
        if (typeOfPayment == null) {
            return false;
        }
        switch (typeOfPayment) {
            case BACS:
            case BACS_BILL_OF_EXCHANGE:
            case DIRECT_DEBIT:
            case BANK_COLLECTION:
            case DIRECT_DEBIT_ANTICIPATED:
                return true;
            default:
                return false;
        }
    }

    private static String countryOfIban(String iban) {
        return iban == null || iban.trim().length() < 2 ? null : iban.trim().substring(0, 2).toUpperCase();
    }
}
