/*
 * Collects the errors in a payment's national bank data. checkBacs and checkDirectDebit run the
 * same check. It adds GPET_BANKACCOUNTNUMBER_MISSING when the payment's bank account number is a
 * null string, and an empty list means no error was found.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the national bank data of a payment that is not made by SEPA: its account number.
 */
public class BankDataValidator {

    private final FinancePayment mPayment;

    public BankDataValidator(FinancePayment payment) {
        mPayment = payment;
    }

    public List<GeneratePaymentErrormessageEnum> checkBacs() {
        return checkNationalBankData();
    }

    public List<GeneratePaymentErrormessageEnum> checkDirectDebit() {
        return checkNationalBankData();
    }

    private List<GeneratePaymentErrormessageEnum> checkNationalBankData() {
        // Each call builds a new list, so callers may add to it without touching later results.
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<>();
        if (StringMapper.isNullString(mPayment.getBankAccountNumber())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_BANKACCOUNTNUMBER_MISSING);
        }
        return errorMessages;
    }
}
