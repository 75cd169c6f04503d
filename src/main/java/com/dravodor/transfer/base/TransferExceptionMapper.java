package com.dravodor.transfer.base;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Builds the domain exceptions of the data transfer under the class key "Transfer".
 */
public class TransferExceptionMapper {

    protected static final String CLASS_GENERAL = "Transfer";

    private static final int TAX_TYPES_MIXED = 1;
    private static final int FINANCE_SETUP_NOT_FOUND = 2;
    private static final int MODE_OF_PAYMENT_DOES_NOT_FIT = 3;

    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(TAX_TYPES_MIXED, "Input and output tax must not be mixed in one transaction."),
            new ErrorMessage(FINANCE_SETUP_NOT_FOUND, "No finance setup was found for the year."),
            new ErrorMessage(MODE_OF_PAYMENT_DOES_NOT_FIT, "The payment type does not fit the personal account."));

    public static BusinessDomainException makeTaxTypesMustNotBeMixedDomainException(String taxCode) {
        return make(TAX_TYPES_MIXED, taxCode);
    }

    public static BusinessDomainException makeFinanceSetupNotFoundForYearDomainException() {
        return make(FINANCE_SETUP_NOT_FOUND, "");
    }

    public static BusinessDomainException makeModeOfPaymentDoesNotFitDomainException(ModeOfPayment modeOfPayment) {
        return make(MODE_OF_PAYMENT_DOES_NOT_FIT, String.valueOf(modeOfPayment));
    }

    private static BusinessDomainException make(int error, String detail) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", detail, error, mErrorList.getDefaultString(error));
    }
}
