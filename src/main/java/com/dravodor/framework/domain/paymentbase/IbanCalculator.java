package com.dravodor.framework.domain.paymentbase;

import java.math.BigInteger;

public final class IbanCalculator {

    private static final BigInteger NINETY_SEVEN = BigInteger.valueOf(97);

    private IbanCalculator() {
    }

    /**
     * True where iban (spaces allowed) is a country code, two check digits and up to 30 letters or
     * digits whose ISO 13616 check (mod 97) gives 1.
     */
    public static boolean checkIBAN(String iban) {
        if (iban == null) {
            return false;
        }
        String s = iban.replace(" ", "").toUpperCase();
        if (!s.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{1,30}")) {
            return false;
        }
        String rearranged = s.substring(4) + s.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char c : rearranged.toCharArray()) {
            digits.append(Character.getNumericValue(c));
        }
        return new BigInteger(digits.toString()).mod(NINETY_SEVEN).intValue() == 1;
    }
}
