/*
 * Builds, without throwing, the business domain exceptions of file imports. Each public factory
 * passes its error number and the given detail to make, which adds the class key and the default
 * message from mErrorList. Callers must throw the result themselves.
 */
package com.dravodor.framework.domain.fileimport;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Builds the domain exceptions of file imports under the class key "FileImport".
 */
public class FileImportExceptionMapper {

    /**
     * Protected so that subclasses can build errors under the same class key.
     */
    protected static final String CLASS_GENERAL = "FileImport";

    /**
     * These numbers are the keys of mErrorList; each must stay equal to the number of its
     * ErrorMessage below so that make finds the right default text.
     */
    private static final int NOMINAL_ACCOUNT_NOT_FOUND = 1;
    private static final int PERSONAL_ACCOUNT_NOT_FOUND = 2;
    private static final int TAX_CODE_NOT_FOUND = 3;

    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(NOMINAL_ACCOUNT_NOT_FOUND, "The nominal account was not found."),
            new ErrorMessage(PERSONAL_ACCOUNT_NOT_FOUND, "The personal account was not found."),
            new ErrorMessage(TAX_CODE_NOT_FOUND, "The tax code was not found."));

    public static BusinessDomainException makeNominalAccountNotFoundDomainException(String accountID) {
        return make(NOMINAL_ACCOUNT_NOT_FOUND, accountID);
    }

    public static BusinessDomainException makePersonalAccountNotFoundDomainException(String accountCode) {
        return make(PERSONAL_ACCOUNT_NOT_FOUND, accountCode);
    }

    public static BusinessDomainException makeTaxCodeNotFoundDomainException(String taxCodeID) {
        return make(TAX_CODE_NOT_FOUND, taxCodeID);
    }

    private static BusinessDomainException make(int error, String detail) {
        // For example, makeTaxCodeNotFoundDomainException("V1") reaches here with error 3 and
        // detail "V1" and takes the text "The tax code was not found."
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", detail, error, mErrorList.getDefaultString(error));
    }
}
