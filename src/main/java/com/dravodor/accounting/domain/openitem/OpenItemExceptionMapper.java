/*
 * Produces the business domain exceptions for open item errors: each public factory passes one
 * error code and a detail text to a shared helper, which builds the exception under the class key
 * with the error list's default text for that code as its message.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Builds the domain exceptions of open items under the class key "OpenItem".
 */
public class OpenItemExceptionMapper {

    protected static final String CLASS_GENERAL = "OpenItem";

    /**
     * Each code here must match the number of one ErrorMessage in the error list below, because
     * the helper looks up its text by that number.
     */
    private static final int ADDRESS_MISSING = 1;
    private static final int AMOUNT_MISSING = 2;
    private static final int OPEN_AMOUNT_GREATER_THAN_ORIGINAL = 3;

    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(ADDRESS_MISSING, "The open item of a one-off account needs an address."),
            new ErrorMessage(AMOUNT_MISSING, "The open item has no amount."),
            new ErrorMessage(OPEN_AMOUNT_GREATER_THAN_ORIGINAL, "The open amount is greater than the original amount."));

    public static BusinessDomainException makeAddressMissingDomainException() {
        // No reference number goes with this error, so the detail is empty.
        return make(ADDRESS_MISSING, "");
    }

    public static BusinessDomainException makeAmountMissingDomainException(String referenceNumber) {
        return make(AMOUNT_MISSING, referenceNumber);
    }

    public static BusinessDomainException makeOpenAmountGreaterThanOriginalDomainException(String referenceNumber) {
        return make(OPEN_AMOUNT_GREATER_THAN_ORIGINAL, referenceNumber);
    }

    /**
     * Every exception built here has the same class key and an empty second argument; only the
     * code, the detail and the text vary.
     */
    private static BusinessDomainException make(int error, String detail) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", StringMapper.toString(detail), error,
                mErrorList.getDefaultString(error));
    }
}
