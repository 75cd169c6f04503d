/*
 * Builds the business domain exceptions raised when an open item allocation breaks a rule. Each
 * public factory picks one of six numbered errors and passes the account code or reference number
 * involved to the private make. make adds the class key and the message that the error list holds
 * for that number, and hands everything to ExceptionMapper. The error list and every exception
 * made here share one class key, so the number of a raised error finds its text in this list.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Builds the domain exceptions of open item allocations under the class key "OpenItemAllocation".
 */
public class OpenItemAllocationExceptionMapper {

    /**
     * Protected, and used both as the name of the error list and as the class of every exception
     * made here, so the two always agree.
     */
    protected static final String CLASS_GENERAL = "OpenItemAllocation";

    /**
     * Error numbers within the class key. Each one is the key of one message in the list below and
     * of the exceptions that carry it, so a number must not occur twice in this list.
     */
    private static final int OPEN_ITEM_NOT_IN_COMPANY = 1;
    private static final int PERSONAL_ACCOUNT_NOT_IN_ASSOCIATION = 2;
    private static final int ALLOCATION_FOR_DIFFERENT_PERSONAL_ACCOUNTS_NOT_ALLOWED = 3;
    private static final int DOWN_PAYMENT_CANNOT_BE_ALLOCATED_MANUALLY = 4;
    private static final int TRANSACTION_DATE_OF_ADJUSTMENT_NOT_ALLOCATION_DATE = 5;
    private static final int FINANCIAL_YEAR_OF_ADJUSTMENT_NOT_ALLOCATION_YEAR = 6;

    /**
     * make looks up the message of an error here by its number through getDefaultString, so a
     * factory whose number has no entry in this list has no message to take.
     */
    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(OPEN_ITEM_NOT_IN_COMPANY, "The open item does not belong to the company."),
            new ErrorMessage(PERSONAL_ACCOUNT_NOT_IN_ASSOCIATION, "The personal account is not in the association."),
            new ErrorMessage(ALLOCATION_FOR_DIFFERENT_PERSONAL_ACCOUNTS_NOT_ALLOWED,
                    "Open items of different personal accounts cannot be allocated together."),
            new ErrorMessage(DOWN_PAYMENT_CANNOT_BE_ALLOCATED_MANUALLY, "A down payment cannot be allocated by hand."),
            new ErrorMessage(TRANSACTION_DATE_OF_ADJUSTMENT_NOT_ALLOCATION_DATE,
                    "The transaction date of the adjustment is not the allocation date."),
            new ErrorMessage(FINANCIAL_YEAR_OF_ADJUSTMENT_NOT_ALLOCATION_YEAR,
                    "The financial year of the adjustment is not the financial year of the allocation."));

    /**
     * The detail of the exception is the account code passed in.
     */
    public static BusinessDomainException makeOpenItemNotInCompanyDomainException(String accountCode) {
        return make(OPEN_ITEM_NOT_IN_COMPANY, accountCode);
    }

    public static BusinessDomainException makePersonalAccountNotInAssociationDomainException(String accountCode) {
        return make(PERSONAL_ACCOUNT_NOT_IN_ASSOCIATION, accountCode);
    }

    public static BusinessDomainException makeAllocationForDifferentPersonalAccountsNotAllowedDomainException(String accountCode) {
        return make(ALLOCATION_FOR_DIFFERENT_PERSONAL_ACCOUNTS_NOT_ALLOWED, accountCode);
    }

    /**
     * The only factory without a detail: it passes an empty string where the others pass a code or
     * number.
     */
    public static BusinessDomainException makeDownPaymentCannotBeAllocatedManuellyDomainException() {
        return make(DOWN_PAYMENT_CANNOT_BE_ALLOCATED_MANUALLY, "");
    }

    /**
     * The detail is the adjustment's reference number rather than an account code, and the same
     * holds for the financial year error below.
     */
    public static BusinessDomainException makeTransactionDateOfAdjustmentNotEqualAllocationDateDomainException(String referenceNumber) {
        return make(TRANSACTION_DATE_OF_ADJUSTMENT_NOT_ALLOCATION_DATE, referenceNumber);
    }

    public static BusinessDomainException makeFinancialYearOfAdjustmentNotEqualFinancialYearOfAllocationDomainException(String referenceNumber) {
        return make(FINANCIAL_YEAR_OF_ADJUSTMENT_NOT_ALLOCATION_YEAR, referenceNumber);
    }

    /**
     * Every factory goes through here. For example, error 5 with reference number R-17 gives a
     * domain exception of class OpenItemAllocation, detail R-17, number 5 and the list's text
     * about the transaction date, with an empty second argument.
     */
    private static BusinessDomainException make(int error, String detail) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", StringMapper.toString(detail), error,
                mErrorList.getDefaultString(error));
    }
}
