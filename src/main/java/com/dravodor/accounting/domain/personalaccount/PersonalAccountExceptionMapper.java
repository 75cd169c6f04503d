/*
 * Turns a fixed set of business-rule failures on personal accounts into BusinessDomainException
 * objects. Each public factory passes one error number to make. make looks up that number's
 * default text in mErrorList and hands class key, method name, number and text to
 * ExceptionMapper.makeDomainException. Callers throw the returned exception themselves; nothing
 * here throws.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Builds the domain exceptions of personal accounts under the class key "PersonalAccount".
 */
public class PersonalAccountExceptionMapper {

    protected static final String CLASS_GENERAL = "PersonalAccount";

    /**
     * Each number is the key of one message in mErrorList below. A new number needs its own
     * ErrorMessage there, and the numbers must stay distinct.
     */
    private static final int TAX_CODE_NOT_RITENUTA = 1;
    private static final int MUST_BE_PAYABLES_ACCOUNT = 2;
    private static final int DEFAULT_ACCOUNT_CONTROL_ACCOUNT = 3;
    private static final int DOWN_PAYMENT_NO_ASSET = 4;
    private static final int DEFAULT_BANK_ADDRESS_REQUIRED = 5;
    private static final int PAYMENT_TYPE_NOT_ALLOWED = 6;

    /**
     * make takes each error's default text from this list by its number, so the message and the
     * constant must be kept together.
     */
    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(TAX_CODE_NOT_RITENUTA, "The tax code is not a ritenuta tax code."),
            new ErrorMessage(MUST_BE_PAYABLES_ACCOUNT, "The control account must be a payables account."),
            new ErrorMessage(DEFAULT_ACCOUNT_CONTROL_ACCOUNT, "The default account must not be a control account."),
            new ErrorMessage(DOWN_PAYMENT_NO_ASSET, "The down payment account must be an asset account for earned prepayments."),
            new ErrorMessage(DEFAULT_BANK_ADDRESS_REQUIRED, "This payment type needs a default bank address."),
            new ErrorMessage(PAYMENT_TYPE_NOT_ALLOWED, "The payment type is not allowed."));

    public static BusinessDomainException makeTaxCodeNotRitenutaDomainException() {
        return make("", TAX_CODE_NOT_RITENUTA);
    }

    public static BusinessDomainException makeMustBePayablesAccountDomainException(String method) {
        return make(method, MUST_BE_PAYABLES_ACCOUNT);
    }

    public static BusinessDomainException makeDefaultAccountMustNotBeAControlAccountDomainException() {
        return make("", DEFAULT_ACCOUNT_CONTROL_ACCOUNT);
    }

    public static BusinessDomainException makeDownPaymentNoAssetDomainException(String method) {
        return make(method, DOWN_PAYMENT_NO_ASSET);
    }

    public static BusinessDomainException makeDefaultBankAddressRequiredDomainException(String method) {
        return make(method, DEFAULT_BANK_ADDRESS_REQUIRED);
    }

    public static BusinessDomainException makePaymentTypeNotAllowedException() {
        return make("", PAYMENT_TYPE_NOT_ALLOWED);
    }

    /**
     * Factories that take a method name pass it on; the others pass an empty one. Example:
     * makeDownPaymentNoAssetDomainException with method save gives error 4, the text listed for
     * DOWN_PAYMENT_NO_ASSET, and method save.
     */
    private static BusinessDomainException make(String method, int error) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, method, "", error, mErrorList.getDefaultString(error));
    }
}
