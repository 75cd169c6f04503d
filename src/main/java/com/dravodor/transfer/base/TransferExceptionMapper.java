/*
 * Creates the business domain exceptions that the data transfer throws, each identified by the
 * class key "Transfer" and a numeric error code. The error list pairs every code with its default
 * English text. Each public factory passes its code and a detail string to the private make, which
 * looks up that text and hands everything to ExceptionMapper.makeDomainException. Factories with
 * arguments turn them into the detail and join several values with single spaces; the others pass
 * an empty detail.
 */
package com.dravodor.transfer.base;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Date;

/**
 * Builds the domain exceptions of the data transfer under the class key "Transfer".
 */
public class TransferExceptionMapper {

    /**
     * Class key shared by the error list and every exception built here; as a protected field, it
     * is also visible to subclasses and to the package.
     */
    protected static final String CLASS_GENERAL = "Transfer";

    /**
     * Error codes within the "Transfer" class; each must match the ErrorMessage with the same
     * number in mErrorList, because make fetches the default text by this code.
     */
    private static final int TAX_TYPES_MIXED = 1;
    private static final int FINANCE_SETUP_NOT_FOUND = 2;
    private static final int MODE_OF_PAYMENT_DOES_NOT_FIT = 3;
    private static final int OPEN_ITEM_NOT_FOUND = 4;
    private static final int LAST_DUNNING_DATE_IN_FUTURE = 5;
    private static final int CUSTOMER_HAS_NO_DUNNING_GROUP = 6;
    private static final int DUNNING_GRADE_NOT_FOUND = 7;
    private static final int NO_SHORT_ADDRESS = 8;
    private static final int NO_NAME = 9;
    private static final int NO_TOWN = 10;
    private static final int COUNTRY_NOT_FOUND = 11;
    private static final int BANK_ADDRESS_NOT_FOUND = 12;
    private static final int FINANCIAL_YEAR_NOT_FOUND = 13;
    private static final int ENTER_INSTALMENT_AMOUNTS_MANUALLY = 14;

    /**
     * Annotated as a translatable error list; the messages are looked up by code through
     * getDefaultString, not by their position in the constructor.
     */
    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(TAX_TYPES_MIXED, "Input and output tax must not be mixed in one transaction."),
            new ErrorMessage(FINANCE_SETUP_NOT_FOUND, "No finance setup was found for the year."),
            new ErrorMessage(MODE_OF_PAYMENT_DOES_NOT_FIT, "The payment type does not fit the personal account."),
            new ErrorMessage(OPEN_ITEM_NOT_FOUND, "The open item does not exist (see Details)."),
            new ErrorMessage(LAST_DUNNING_DATE_IN_FUTURE, "The last dunning date lies in the future."),
            new ErrorMessage(CUSTOMER_HAS_NO_DUNNING_GROUP, "The customer has no dunning group."),
            new ErrorMessage(DUNNING_GRADE_NOT_FOUND, "The dunning grade does not exist in the customer's dunning group."),
            new ErrorMessage(NO_SHORT_ADDRESS, "No short address is given."),
            new ErrorMessage(NO_NAME, "No name is given."),
            new ErrorMessage(NO_TOWN, "No town is given."),
            new ErrorMessage(COUNTRY_NOT_FOUND, "The country does not exist (see Details)."),
            new ErrorMessage(BANK_ADDRESS_NOT_FOUND, "The bank address does not exist (see Details)."),
            new ErrorMessage(FINANCIAL_YEAR_NOT_FOUND, "There is no financial year for the date (see Details)."),
            new ErrorMessage(ENTER_INSTALMENT_AMOUNTS_MANUALLY, "The instalment amounts must be entered manually."));

    public static BusinessDomainException makeTaxTypesMustNotBeMixedDomainException(String taxCode) {
        // The tax code becomes the detail, so the message can name the code that mixes input and
        // output tax.
        return make(TAX_TYPES_MIXED, taxCode);
    }

    public static BusinessDomainException makeFinanceSetupNotFoundForYearDomainException() {
        // Factories without context pass an empty detail string rather than null.
        return make(FINANCE_SETUP_NOT_FOUND, "");
    }

    public static BusinessDomainException makeModeOfPaymentDoesNotFitDomainException(ModeOfPayment modeOfPayment) {
        // String.valueOf renders a null mode of payment as "null" instead of failing.
        return make(MODE_OF_PAYMENT_DOES_NOT_FIT, String.valueOf(modeOfPayment));
    }

    public static BusinessDomainException makeOpenItemNotFoundDomainException(String accountCode, String referenceNumber, String documentDate) {
        // The three parts are joined with spaces, so account K1, reference R7 and document date D
        // give "K1 R7 D"; a null part shows as "null".
        return make(OPEN_ITEM_NOT_FOUND, accountCode + " " + referenceNumber + " " + documentDate);
    }

    public static BusinessDomainException makeLastDunningDateInFutureDomainException() {
        return make(LAST_DUNNING_DATE_IN_FUTURE, "");
    }

    public static BusinessDomainException makeCustomerHasNoDunningGroupDomainException() {
        return make(CUSTOMER_HAS_NO_DUNNING_GROUP, "");
    }

    public static BusinessDomainException makeDunningGradeNotFoundDomainException() {
        return make(DUNNING_GRADE_NOT_FOUND, "");
    }

    public static BusinessDomainException makeNoShortAddressSpecifiedDomainException() {
        return make(NO_SHORT_ADDRESS, "");
    }

    public static BusinessDomainException makeNoNameSpecifiedDomainException() {
        return make(NO_NAME, "");
    }

    public static BusinessDomainException makeNoTownSpecifiedDomainException() {
        return make(NO_TOWN, "");
    }

    public static BusinessDomainException makeCountryNotFoundDomainException(String country) {
        return make(COUNTRY_NOT_FOUND, country);
    }

    public static BusinessDomainException makeBankAddressNotFoundDomainException(String accountCode, String sortCode, String accountNumber) {
        return make(BANK_ADDRESS_NOT_FOUND, accountCode + " " + sortCode + " " + accountNumber);
    }

    public static BusinessDomainException makeFinancialYearNotFoundDomainException(Date date) {
        // The date is turned into the detail text by DateMapper.
        return make(FINANCIAL_YEAR_NOT_FOUND, DateMapper.toString(date));
    }

    public static BusinessDomainException makeEnterInstalmentAmountsManuallyDomainException() {
        return make(ENTER_INSTALMENT_AMOUNTS_MANUALLY, "");
    }

    private static BusinessDomainException make(int error, String detail) {
        // All exceptions of this class are built here, so they share the class key; the default
        // text for the code comes from mErrorList.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", detail, error, mErrorList.getDefaultString(error));
    }
}
