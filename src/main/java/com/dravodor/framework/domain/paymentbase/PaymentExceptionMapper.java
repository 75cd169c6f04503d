/*
 * Builds BusinessDomainException instances for payment errors. Each public factory passes its
 * fixed error number and a detail text to make. make looks up the English default message for that
 * number in the class's ErrorList and hands the class key, number, message and detail to
 * ExceptionMapper.makeDomainException. The ErrorList is marked translatable, so the texts listed
 * here serve as defaults.
 */
package com.dravodor.framework.domain.paymentbase;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Builds the domain exceptions of payments under the class key "Payment".
 */
public class PaymentExceptionMapper {

    protected static final String CLASS_GENERAL = "Payment";

    /**
     * These error numbers are keys into mErrorList, and each has its ErrorMessage below; adding an
     * error means adding both the constant and its message.
     */
    private static final int NO_ACCOUNT_SET = 1;
    private static final int NO_FINANCIAL_YEAR = 2;
    private static final int PAYMENT_EXCEEDS_MAX_AMOUNT = 3;
    private static final int NEGATIVE_AMOUNT = 4;
    private static final int STOPPED_PAYMENT = 5;
    private static final int OPEN_ITEM_HAS_NO_PAYMENT_AMOUNT = 6;
    private static final int IBAN_IS_INCORRECT = 7;

    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(NO_ACCOUNT_SET, "The payment has no account."),
            new ErrorMessage(NO_FINANCIAL_YEAR, "No financial year covers the transaction date."),
            new ErrorMessage(PAYMENT_EXCEEDS_MAX_AMOUNT, "The payment exceeds the maximum amount of the payment run."),
            new ErrorMessage(NEGATIVE_AMOUNT, "The payment amount is zero or negative."),
            new ErrorMessage(STOPPED_PAYMENT, "The payment is stopped."),
            new ErrorMessage(OPEN_ITEM_HAS_NO_PAYMENT_AMOUNT, "An open item of the payment has no payment amount."),
            new ErrorMessage(IBAN_IS_INCORRECT, "The IBAN is incorrect."));

    public static BusinessDomainException makeNoAccountSetDomainException() {
        return make(NO_ACCOUNT_SET, "");
    }

    public static BusinessDomainException makeNoFinancialYearDomainException() {
        return make(NO_FINANCIAL_YEAR, "");
    }

    public static BusinessDomainException makePaymentExceedsMaxAmountDomainException() {
        return make(PAYMENT_EXCEEDS_MAX_AMOUNT, "");
    }

    /**
     * Only the negative-amount and IBAN errors carry a caller's detail; every other factory passes
     * an empty detail.
     */
    public static BusinessDomainException makeNegativeAmountDomainException(String detail) {
        return make(NEGATIVE_AMOUNT, detail);
    }

    public static BusinessDomainException makeStoppedPaymentDomainException() {
        return make(STOPPED_PAYMENT, "");
    }

    public static BusinessDomainException makeOpenItemHasNoPaymentAmountDomainException() {
        return make(OPEN_ITEM_HAS_NO_PAYMENT_AMOUNT, "");
    }

    /**
     * The refused IBAN becomes the detail; for example, Payment.setShortAddressOwner passes the
     * value that failed its check.
     */
    public static BusinessDomainException makeIbanIsIncorrectDomainException(String iban) {
        return make(IBAN_IS_INCORRECT, iban);
    }

    private static BusinessDomainException make(int error, String detail) {
        // StringMapper.toString is applied to the detail before it is passed on, and the second
        // argument is empty for every error here.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", StringMapper.toString(detail), error,
                mErrorList.getDefaultString(error));
    }
}
