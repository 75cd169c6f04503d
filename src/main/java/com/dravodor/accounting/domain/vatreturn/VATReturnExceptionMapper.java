/*
 * Creates the business exceptions raised by VAT returns. Each public method passes its error
 * number to make. make builds the exception under the class key, together with the default message
 * registered for that number in the error list.
 */
package com.dravodor.accounting.domain.vatreturn;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Builds the domain exceptions of VAT returns under the class key "VATReturn".
 */
public class VATReturnExceptionMapper {

    protected static final String CLASS_GENERAL = "VATReturn";

    /**
     * Each number must match an ErrorMessage in mErrorList, since make reads its default text by
     * number.
     */
    private static final int ACCOUNTS_MISSING = 1;
    private static final int VAT_RETURN_CLOSED = 2;
    private static final int VAT_RETURN_NOT_CLOSED = 3;

    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(ACCOUNTS_MISSING, "The accounts of the VAT return options are missing."),
            new ErrorMessage(VAT_RETURN_CLOSED, "The VAT return is closed."),
            new ErrorMessage(VAT_RETURN_NOT_CLOSED, "The VAT return is not closed."));

    public static BusinessDomainException makeAccountsMissingDomainException() {
        return make(ACCOUNTS_MISSING);
    }

    public static BusinessDomainException makeVATReturnClosedDomainException() {
        return make(VAT_RETURN_CLOSED);
    }

    public static BusinessDomainException makeVATReturnNotClosedDomainException() {
        return make(VAT_RETURN_NOT_CLOSED);
    }

    /**
     * Both empty arguments are passed unchanged for every error of this class; only the number and
     * its default text vary.
     */
    private static BusinessDomainException make(int number) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", number, mErrorList.getDefaultString(number));
    }
}
