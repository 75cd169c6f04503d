package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Builds the domain exceptions of transactions under the class key "Transaction".
 */
public class TransactionExceptionMapper {

    protected static final String CLASS_GENERAL = "Transaction";

    private static final int NO_CONTROL_ACCOUNT_REQUIRED = 1;
    private static final int TRANSACTION_JOURNALIZED = 300;

    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(NO_CONTROL_ACCOUNT_REQUIRED, "A control account is not allowed here."),
            new ErrorMessage(TRANSACTION_JOURNALIZED, "The transaction is journalized and cannot be changed."));

    public static BusinessDomainException makeNoControlAccountRequiredDomainException(String accountCode) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", accountCode, NO_CONTROL_ACCOUNT_REQUIRED,
                mErrorList.getDefaultString(NO_CONTROL_ACCOUNT_REQUIRED));
    }

    public static BusinessDomainException makeTransactionJournalizedDomainException(String referenceNumber) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", String.valueOf(referenceNumber), TRANSACTION_JOURNALIZED,
                mErrorList.getDefaultString(TRANSACTION_JOURNALIZED));
    }
}
