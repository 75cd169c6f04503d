/*
 * Builds BusinessDomainException objects for data export errors, with one static factory per error
 * case. Each error is an int code in the DataExportPL group, and mErrorList pairs each code with
 * its default English text. Every factory passes the group, its code and the text looked up for
 * that same code to ExceptionMapper.makeDomainException. Factories that take a value pass it as
 * the third argument; the others pass empty strings in both the second and third places. The class
 * keeps no mutable state, so the factories can be called in any order.
 */
package pl.dravodor.accounting.domain.dataexport;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class DataExportPLExceptionMapper {

    /**
     * Group tag given to the ErrorList constructor and as the first argument of every factory
     * call, so the numeric codes below are always read together with it.
     */
    protected static final String CLASS_GENERAL = "DataExportPL";

    /**
     * Codes run from 1 to 9 without gaps, and each has exactly one ErrorMessage in mErrorList. A
     * new code needs both an entry there and a factory that looks its text up by the same number.
     */
    private static final int INVALID_ISO_CODE_COUNTRY = 1;
    private static final int INVALID_ISO_CODE_CURRENCY = 2;
    @SuppressWarnings ( "UnusedDeclaration" )
    private static final int NO_SELECTION = 3;
    private static final int NO_DATA_FOR_EXPORT_OF_JOURNAL = 4;
    private static final int NO_DATA_FOR_EXPORT_OF_BANK_TRANSACTIONS = 5;
    private static final int NO_DATA_FOR_EXPORT_OF_TAX_STATEMENT = 6;
    private static final int NO_CORRECT_DATATYPE_FOR_XML_YEAR = 7;
    private static final int NO_CORRECT_DATA_IN_P_FIELD = 8;
    private static final int NO_CORRECT_DATA_FOR_FIELD_P54 = 9;

    /**
     * Built once when the class loads and shared by all factories. The text of each entry is
     * embedded in every exception of that code, so editing a message here changes all of them.
     */
    @Translatable ( type = Translatable.Type.ERRORLIST )
    @Errors
    private static final ErrorList mErrorList = new ErrorList ( CLASS_GENERAL,
                                                                new ErrorMessage ( INVALID_ISO_CODE_COUNTRY, "ISO code country is invalid (see Details)." ),
                                                                new ErrorMessage ( INVALID_ISO_CODE_CURRENCY, "ISO code currency is invalid (see Details)." ),
                                                                new ErrorMessage ( NO_SELECTION, "No Selection." ),
                                                                new ErrorMessage ( NO_DATA_FOR_EXPORT_OF_JOURNAL,
                                                                                   "No data available for export of journal and daybooks." ),
                                                                new ErrorMessage ( NO_DATA_FOR_EXPORT_OF_BANK_TRANSACTIONS,
                                                                                   "No data available for export of bank/cash transactions." ),
                                                                new ErrorMessage ( NO_DATA_FOR_EXPORT_OF_TAX_STATEMENT,
                                                                                   "No data available for export of tax statement." ),
                                                                new ErrorMessage ( NO_CORRECT_DATATYPE_FOR_XML_YEAR, "No correct data type for the year in XML." ),
                                                                new ErrorMessage ( NO_CORRECT_DATA_IN_P_FIELD,
                                                                                   "No Correct Value For P_* - Field in Note (see value at end of error message) " ),
                                                                new ErrorMessage( NO_CORRECT_DATA_FOR_FIELD_P54,
                                                                                  "If a value for field P54 is given, at least one flag P55 to P58 has to be set. " ) );

    /**
     * Code 6; takes no input, so both free-text arguments are empty strings, as in the code 5 and
     * code 4 factories below.
     */
    public static BusinessDomainException makeNoDataAvailableForExportOfTaxStatementDomainException() {
        return ExceptionMapper.makeDomainException ( CLASS_GENERAL, "", "", NO_DATA_FOR_EXPORT_OF_TAX_STATEMENT, mErrorList.getDefaultString ( NO_DATA_FOR_EXPORT_OF_TAX_STATEMENT ) );
    }

    public static BusinessDomainException makeNoDataAvailableForExportOfBankTransactionsDomainException() {
        return ExceptionMapper.makeDomainException ( CLASS_GENERAL, "", "", NO_DATA_FOR_EXPORT_OF_BANK_TRANSACTIONS, mErrorList.getDefaultString ( NO_DATA_FOR_EXPORT_OF_BANK_TRANSACTIONS ) );
    }

    public static BusinessDomainException makeNoDataAvailableForExportOfJournalDomainException() {
        return ExceptionMapper.makeDomainException ( CLASS_GENERAL, "", "", NO_DATA_FOR_EXPORT_OF_JOURNAL, mErrorList.getDefaultString ( NO_DATA_FOR_EXPORT_OF_JOURNAL ) );
    }

    /**
     * The rejected country code goes in as the third argument, so it travels with the exception
     * next to the generic message that refers the reader to the details.
     */
    public static BusinessDomainException makeIsoCodeCountryInvalidDomainException( final String value ) {
        return ExceptionMapper.makeDomainException ( CLASS_GENERAL, "", value, INVALID_ISO_CODE_COUNTRY, mErrorList.getDefaultString ( INVALID_ISO_CODE_COUNTRY ) );
    }

    /**
     * Same shape as the country factory, with code 2 and the rejected currency code as the value.
     */
    public static BusinessDomainException makeIsoCodeCurrencyInvalidDomainException( final String value ) {
        return ExceptionMapper.makeDomainException ( CLASS_GENERAL, "", value, INVALID_ISO_CODE_CURRENCY, mErrorList.getDefaultString ( INVALID_ISO_CODE_CURRENCY ) );
    }

    /**
     * Code 3, built with no extra value.
     */
    public static BusinessDomainException makeNoSelectionDomainException() {
        return ExceptionMapper.makeDomainException ( CLASS_GENERAL, "", "", NO_SELECTION, mErrorList.getDefaultString ( NO_SELECTION ) );
    }

    /**
     * Code 7, built with no extra value.
     */
    public static BusinessDomainException makeNoCorrectDataTypeForXMLYearDomainException() {
        return ExceptionMapper.makeDomainException ( CLASS_GENERAL, "", "", NO_CORRECT_DATATYPE_FOR_XML_YEAR, mErrorList.getDefaultString ( NO_CORRECT_DATATYPE_FOR_XML_YEAR ) );
    }

    /**
     * The value carries the offending P_ field content that the code 8 message says follows it.
     */
    public static BusinessDomainException makeNoCorrectDataForFieldDomainException( final String value ) {
        return ExceptionMapper.makeDomainException ( CLASS_GENERAL, "", value, NO_CORRECT_DATA_IN_P_FIELD, mErrorList.getDefaultString ( NO_CORRECT_DATA_IN_P_FIELD ) );
    }

    /**
     * Code 9; this factory does no check of fields P54 to P58 itself, it only builds the
     * exception.
     */
    public static BusinessDomainException makeNoCorrectData55Till58ForField54DomainException() {
        return ExceptionMapper.makeDomainException ( CLASS_GENERAL, "", "", NO_CORRECT_DATA_FOR_FIELD_P54, mErrorList.getDefaultString ( NO_CORRECT_DATA_FOR_FIELD_P54 ) );
    }
}
