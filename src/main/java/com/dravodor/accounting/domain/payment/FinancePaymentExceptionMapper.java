/*
 * Builds BusinessDomainExceptions for the errors of payments in payment runs. Each public factory
 * passes one error number and a detail to make. The detail is an account code or a reference
 * number, or empty for the release error. make hands ExceptionMapper the class key, the detail as
 * a string, the number and that number's default text from mErrorList.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Builds the domain exceptions of the payments of payment runs under the class key "FinancePayment".
 */
public class FinancePaymentExceptionMapper {

    /**
     * Used both as the key of the error list and as the exception's class, so the two stay tied to
     * one name.
     */
    protected static final String CLASS_GENERAL = "FinancePayment";

    /**
     * Each constant is both the error number placed in the exception and the key that
     * getDefaultString looks up in mErrorList. A new error therefore needs a new constant and a
     * matching ErrorMessage.
     */
    private static final int NO_FREE_FOR_PAYMENT_BECAUSE_OF_ERRORS = 1;
    private static final int OPEN_ITEMS_HAVE_DIFFERENT_CONSTRUCTION_PROJECTS = 2;
    private static final int OPEN_ITEM_POSTED_WITHOUT_VERIFICATION_BLOCKED = 3;
    private static final int INVOICE_CAN_ONLY_BE_PAID_ONCE_VIA_SPLIT_PAYMENT = 4;
    private static final int WRONG_PAYMENT_AMOUNT = 5;
    private static final int AMOUNT_EXCEEDS_OPEN_AMOUNT = 6;

    /**
     * Pairs each error number with its default text. make reads only that default text, so the
     * exception carries these English messages.
     */
    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(NO_FREE_FOR_PAYMENT_BECAUSE_OF_ERRORS, "The payment cannot be released because of errors."),
            new ErrorMessage(OPEN_ITEMS_HAVE_DIFFERENT_CONSTRUCTION_PROJECTS, "The open items of the payment have different construction projects."),
            new ErrorMessage(OPEN_ITEM_POSTED_WITHOUT_VERIFICATION_BLOCKED, "An open item posted without verification is blocked for payment."),
            new ErrorMessage(INVOICE_CAN_ONLY_BE_PAID_ONCE_VIA_SPLIT_PAYMENT, "An invoice can only be paid once via split payment."),
            new ErrorMessage(WRONG_PAYMENT_AMOUNT, "The payment amount is not the sum of the amounts of its open items."),
            new ErrorMessage(AMOUNT_EXCEEDS_OPEN_AMOUNT, "The amount paid exceeds the open amount of the open item."));

    public static BusinessDomainException makeNoFreeForPaymentBecauseOfErrorsDomainException() {
        // This error has no account or reference, so the detail is empty.
        return make(NO_FREE_FOR_PAYMENT_BECAUSE_OF_ERRORS, "");
    }

    public static BusinessDomainException makeOpenItemsHaveDifferentConstructionProjectsDomainException(String accountCode) {
        return make(OPEN_ITEMS_HAVE_DIFFERENT_CONSTRUCTION_PROJECTS, accountCode);
    }

    public static BusinessDomainException makeOpenItemPostedWithoutVerificationBlockedForPaymentDomainException(String accountCode) {
        return make(OPEN_ITEM_POSTED_WITHOUT_VERIFICATION_BLOCKED, accountCode);
    }

    public static BusinessDomainException makeInvoiceCanOnlyBePaidOnceViaSplitPaymentDomainException(String referenceNumber) {
        return make(INVOICE_CAN_ONLY_BE_PAID_ONCE_VIA_SPLIT_PAYMENT, referenceNumber);
    }

    public static BusinessDomainException makeWrongPaymentAmountDomainException(String accountCode) {
        return make(WRONG_PAYMENT_AMOUNT, accountCode);
    }

    public static BusinessDomainException makeAmountExceedsOpenAmountDomainException(String referenceNumber) {
        return make(AMOUNT_EXCEEDS_OPEN_AMOUNT, referenceNumber);
    }

    private static BusinessDomainException make(int error, String detail) {
        // The second argument is always empty here; the detail goes in the third position, turned
        // into a string by StringMapper.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", StringMapper.toString(detail), error,
                mErrorList.getDefaultString(error));
    }
}
