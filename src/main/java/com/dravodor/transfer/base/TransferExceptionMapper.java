package com.dravodor.transfer.base;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Date;

/**
 * Builds the domain exceptions of the data transfer under the class key "Transfer".
 */
public class TransferExceptionMapper {

    protected static final String CLASS_GENERAL = "Transfer";

    private static final int COMPANY_NOT_FOUND = 1;
    private static final int OPEN_ITEM_NOT_FOUND = 2;
    private static final int LAST_DUNNING_DATE_IN_FUTURE = 3;
    private static final int CUSTOMER_HAS_NO_DUNNING_GROUP = 4;
    private static final int DUNNING_GRADE_NOT_FOUND = 5;
    private static final int NO_SHORT_ADDRESS = 6;
    private static final int NO_NAME = 7;
    private static final int NO_TOWN = 8;
    private static final int COUNTRY_NOT_FOUND = 9;
    private static final int BANK_ADDRESS_NOT_FOUND = 10;
    private static final int FINANCIAL_YEAR_NOT_FOUND = 11;
    private static final int FINANCE_SETUP_NOT_FOUND = 12;

    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(COMPANY_NOT_FOUND, "The company does not exist (see Details)."),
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
            new ErrorMessage(FINANCE_SETUP_NOT_FOUND, "There is no finance setup for the year."));

    public static BusinessDomainException makeCompanyNotFoundDomainException(String companyID) {
        return make(COMPANY_NOT_FOUND, companyID);
    }

    public static BusinessDomainException makeOpenItemNotFoundDomainException(String accountCode, String referenceNumber, String documentDate) {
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
        return make(FINANCIAL_YEAR_NOT_FOUND, DateMapper.toString(date));
    }

    public static BusinessDomainException makeFinanceSetupNotFoundForYearDomainException() {
        return make(FINANCE_SETUP_NOT_FOUND, "");
    }

    private static BusinessDomainException make(int error, String detail) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", detail, error, mErrorList.getDefaultString(error));
    }
}
