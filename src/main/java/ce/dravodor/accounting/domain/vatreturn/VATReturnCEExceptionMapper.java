/*
 * Builds BusinessDomainExceptions for the CE VAT return checks. Each one has the class key
 * "VATReturnCE", one of six error numbers, and that number's default text from the error list. The
 * public factories only choose the number and the detail text, passing an empty detail where there
 * is none, and all of them go through make.
 */
package ce.dravodor.accounting.domain.vatreturn;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Builds the domain exceptions of CE VAT returns under the class key "VATReturnCE".
 */
public class VATReturnCEExceptionMapper {

    protected static final String CLASS_GENERAL = "VATReturnCE";

    /**
     * These numbers are the keys of mErrorList below, and make looks up the default message by
     * them, so each one needs an entry there.
     */
    private static final int VAT_RETURN_ALREADY_EXISTS = 1;
    private static final int INCORRECT_VAT_POSITION_ASSIGNMENT = 2;
    private static final int CONSOLIDATION_REPORT_NOT_CLOSED = 3;
    private static final int OVERLAP_TAX_PERIOD = 4;
    private static final int DATE_NOT_WITHIN_CALENDAR_YEAR = 5;
    private static final int NO_VALID_BANK_CURRENCY = 6;

    /**
     * The messages for numbers 2 and 3 refer to the details, which carry the positions text or the
     * company passed to their factories.
     */
    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(VAT_RETURN_ALREADY_EXISTS, "A VAT return for this period already exists."),
            new ErrorMessage(INCORRECT_VAT_POSITION_ASSIGNMENT, "These position pairs are not allowed on the form (see Details)."),
            new ErrorMessage(CONSOLIDATION_REPORT_NOT_CLOSED, "The VAT return of this member company is not closed (see Details)."),
            new ErrorMessage(OVERLAP_TAX_PERIOD, "The tax period overlaps the period of another VAT return."),
            new ErrorMessage(DATE_NOT_WITHIN_CALENDAR_YEAR, "The tax period is not within the calendar year."),
            new ErrorMessage(NO_VALID_BANK_CURRENCY, "The currency of the bank account is not the base currency."));

    public static BusinessDomainException makeVATReturnAlreadyExistsDomainException() {
        return make("", VAT_RETURN_ALREADY_EXISTS);
    }

    /**
     * The positions text becomes the exception's detail, and the message points the user to it.
     */
    public static BusinessDomainException makeIncorrectVATPositionAssignmentDomainException(String positions) {
        return make(positions, INCORRECT_VAT_POSITION_ASSIGNMENT);
    }

    /**
     * The company text becomes the detail that the message for a member return that is not closed
     * refers to.
     */
    public static BusinessDomainException makeNoConsolidationReportClosingException(String company) {
        return make(company, CONSOLIDATION_REPORT_NOT_CLOSED);
    }

    public static BusinessDomainException makeOverlapTaxPeriodDomainException() {
        return make("", OVERLAP_TAX_PERIOD);
    }

    public static BusinessDomainException makeDateIsNotWithinCalendarYearDomainException() {
        return make("", DATE_NOT_WITHIN_CALENDAR_YEAR);
    }

    public static BusinessDomainException makeNoValidBankCurrencyDomainException() {
        return make("", NO_VALID_BANK_CURRENCY);
    }

    private static BusinessDomainException make(String detail, int error) {
        // The arguments are the class key, an empty string for the second argument (the same in
        // all six cases), the detail, the error number, and the default message that mErrorList
        // holds for that number.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", detail, error, mErrorList.getDefaultString(error));
    }
}
