/*
 * Holds the error texts of class key FixedAssetTransaction and turns them into
 * BusinessDomainException values. Each factory takes its default text from mErrorList by the same
 * number, so a number and its message are defined in one place.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Builds the domain exceptions of fixed asset transactions under the class key "FixedAssetTransaction".
 */
public class FixedAssetTransactionExceptionMapper {

    protected static final String CLASS_GENERAL = "FixedAssetTransaction";

    private static final int FULL_DISPOSAL_ALREADY_EXISTS = 1;

    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(FULL_DISPOSAL_ALREADY_EXISTS, "The fixed asset already has a full disposal."));

    public static BusinessDomainException makeFullDisposalAlreadyExistsDomainException(String method) {
        // method names the caller. Adding a new error needs both an ErrorMessage in mErrorList and
        // a factory like this one that passes the same number twice.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, method, "", FULL_DISPOSAL_ALREADY_EXISTS,
                mErrorList.getDefaultString(FULL_DISPOSAL_ALREADY_EXISTS));
    }
}
