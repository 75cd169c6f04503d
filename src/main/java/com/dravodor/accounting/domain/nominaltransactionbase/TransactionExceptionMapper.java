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
    private static final int NOT_BALANCED = 2;
    private static final int WRONG_INVOICE_TOTAL = 3;
    private static final int DOWN_PAYMENT_PROCESSID_MISSING = 4;
    private static final int DOWN_PAYMENT_INVOICE_CANNOT_BE_DELETED = 5;
    private static final int AMENDING_NOT_ALLOWED = 6;
    private static final int TRANSACTION_DATE_NOT_IN_FINANCIAL_YEAR = 7;
    private static final int DOCUMENT_DATE_MISSING = 8;
    private static final int REFERENCE_NUMBER_NOT_UNIQUE = 9;
    private static final int CONVERSION_RATE_MISSING = 10;
    private static final int CURRENCY_TOLERANCE_EXCEEDED = 11;
    private static final int TAX_RATE_MISSING = 12;
    private static final int WRONG_TAX_AMOUNT = 13;
    private static final int TAX_DATE_MISSING = 14;
    private static final int ACCOUNT_MISSING = 15;
    private static final int OPEN_ITEMS_NOT_EQUAL_TO_ENTRY = 16;
    private static final int WRONG_PERSONAL_ACCOUNT = 17;
    private static final int PREPAID_ENTRY_WRONG_ACCOUNT = 18;
    private static final int TRANSACTION_JOURNALIZED = 300;

    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(NO_CONTROL_ACCOUNT_REQUIRED, "A control account is not allowed here."),
            new ErrorMessage(NOT_BALANCED, "The transaction does not balance."),
            new ErrorMessage(WRONG_INVOICE_TOTAL, "The total does not match the amount of the personal account entry."),
            new ErrorMessage(DOWN_PAYMENT_PROCESSID_MISSING, "A final invoice with down payments needs a process id."),
            new ErrorMessage(DOWN_PAYMENT_INVOICE_CANNOT_BE_DELETED,
                    "An invoice generated for a down payment request can only be deleted by automatic processing."),
            new ErrorMessage(AMENDING_NOT_ALLOWED, "The transaction cannot be changed any more."),
            new ErrorMessage(TRANSACTION_DATE_NOT_IN_FINANCIAL_YEAR, "The transaction date is not in the financial year."),
            new ErrorMessage(DOCUMENT_DATE_MISSING, "The document date is missing."),
            new ErrorMessage(REFERENCE_NUMBER_NOT_UNIQUE, "The reference number is missing or already used."),
            new ErrorMessage(CONVERSION_RATE_MISSING, "A foreign currency needs a conversion rate."),
            new ErrorMessage(CURRENCY_TOLERANCE_EXCEEDED, "The base amount differs from the converted amount by more than the tolerance."),
            new ErrorMessage(TAX_RATE_MISSING, "A tax entry needs a tax rate."),
            new ErrorMessage(WRONG_TAX_AMOUNT, "The tax amount does not match the tax rate."),
            new ErrorMessage(TAX_DATE_MISSING, "A transaction with tax needs a tax date."),
            new ErrorMessage(ACCOUNT_MISSING, "An entry has no account."),
            new ErrorMessage(OPEN_ITEMS_NOT_EQUAL_TO_ENTRY, "The open items do not add up to the personal account entry."),
            new ErrorMessage(WRONG_PERSONAL_ACCOUNT, "The personal account does not fit the voucher type."),
            new ErrorMessage(PREPAID_ENTRY_WRONG_ACCOUNT, "A prepaid entry must be on the invoice's personal account."),
            new ErrorMessage(TRANSACTION_JOURNALIZED, "The transaction is journalized and cannot be changed."));

    public static BusinessDomainException makeNotBalancedDomainException() {
        return make(NOT_BALANCED, "");
    }

    public static BusinessDomainException makeWrongInvoiceTotalDomainException() {
        return make(WRONG_INVOICE_TOTAL, "");
    }

    public static BusinessDomainException makeDownPaymentProcessidMissingDomainException() {
        return make(DOWN_PAYMENT_PROCESSID_MISSING, "");
    }

    public static BusinessDomainException makeInvoiceGeneratedDueToDownPaymentRequestCannotBeDeletedDomainException() {
        return make(DOWN_PAYMENT_INVOICE_CANNOT_BE_DELETED, "");
    }

    public static BusinessDomainException makeAmendingNotAllowedDomainException(String status) {
        return make(AMENDING_NOT_ALLOWED, status);
    }

    public static BusinessDomainException makeTransactionDateNotInFinancialYearDomainException() {
        return make(TRANSACTION_DATE_NOT_IN_FINANCIAL_YEAR, "");
    }

    public static BusinessDomainException makeDocumentDateMissingDomainException() {
        return make(DOCUMENT_DATE_MISSING, "");
    }

    public static BusinessDomainException makeReferenceNumberNotUniqueDomainException(String referenceNumber) {
        return make(REFERENCE_NUMBER_NOT_UNIQUE, referenceNumber);
    }

    public static BusinessDomainException makeConversionRateMissingDomainException() {
        return make(CONVERSION_RATE_MISSING, "");
    }

    public static BusinessDomainException makeCurrencyToleranceExceededDomainException(String table) {
        return make(CURRENCY_TOLERANCE_EXCEEDED, table);
    }

    public static BusinessDomainException makeTaxRateMissingDomainException() {
        return make(TAX_RATE_MISSING, "");
    }

    public static BusinessDomainException makeWrongTaxAmountDomainException(String rate) {
        return make(WRONG_TAX_AMOUNT, rate);
    }

    public static BusinessDomainException makeTaxDateMissingDomainException() {
        return make(TAX_DATE_MISSING, "");
    }

    public static BusinessDomainException makeAccountMissingDomainException() {
        return make(ACCOUNT_MISSING, "");
    }

    public static BusinessDomainException makeOpenItemsNotEqualToEntryDomainException() {
        return make(OPEN_ITEMS_NOT_EQUAL_TO_ENTRY, "");
    }

    public static BusinessDomainException makeWrongPersonalAccountDomainException(String code) {
        return make(WRONG_PERSONAL_ACCOUNT, code);
    }

    public static BusinessDomainException makePrepaidEntryWrongAccountDomainException() {
        return make(PREPAID_ENTRY_WRONG_ACCOUNT, "");
    }

    public static BusinessDomainException makeNoControlAccountRequiredDomainException(String accountCode) {
        return make(NO_CONTROL_ACCOUNT_REQUIRED, accountCode);
    }

    public static BusinessDomainException makeTransactionJournalizedDomainException(String referenceNumber) {
        return make(TRANSACTION_JOURNALIZED, String.valueOf(referenceNumber));
    }

    private static BusinessDomainException make(int error, String detail) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", detail, error, mErrorList.getDefaultString(error));
    }
}
