/*
 * Builds the BusinessDomainException for each fixed asset import error. Each public factory passes
 * its error number and a detail to make, which looks up the English text for that number in a
 * shared ErrorList and hands both to ExceptionMapper. The list and the numbers are static
 * constants, so the class keeps no state between calls. A new error needs a new number, a message
 * with that number in the list, and a factory.
 */
package com.dravodor.transfer.domain.assetaccounting.common;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Builds the domain exceptions of the fixed asset import under the class key "FATransfer"; the
 * detail names the record's code.
 */
public class FATransferExceptionMapper {

    /**
     * This class key is given both to the ErrorList and to every exception made here; it is
     * protected, so subclasses and classes in this package can reuse it.
     */
    protected static final String CLASS_GENERAL = "FATransfer";

    /**
     * Each number ties a factory to the message with the same number in mErrorList, and the
     * message is looked up by number, so numbers must stay unique under this key.
     */
    private static final int FIXED_ASSET_NOT_FOUND = 1;
    private static final int FIXED_ASSET_ALREADY_EXISTS = 2;
    private static final int FIXED_ASSET_CODE_MISSING = 3;
    private static final int COMPANY_NOT_FOUND = 4;
    private static final int CODE_EMPTY = 5;
    private static final int ACQUISITION_DATE_MISSING = 6;
    private static final int USEFUL_LIFE_INVALID = 7;
    private static final int NO_DEPRECIATION_AREA = 8;
    private static final int INVENTORY_STATE_MISSING = 9;
    private static final int DEPRECIATION_AREA_NOT_FOUND = 10;
    private static final int TRANSACTION_TYPE_MISSING = 11;
    private static final int AMOUNT_MISSING = 12;
    private static final int FINANCIAL_YEAR_NOT_FOUND = 13;

    /**
     * Marked as a translatable error list; getDefaultString returns the English text given here
     * for a number.
     */
    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(FIXED_ASSET_NOT_FOUND, "The fixed asset does not exist."),
            new ErrorMessage(FIXED_ASSET_ALREADY_EXISTS, "The fixed asset exists already."),
            new ErrorMessage(FIXED_ASSET_CODE_MISSING, "There is no fixed asset of the code of the transaction."),
            new ErrorMessage(COMPANY_NOT_FOUND, "The company does not exist."),
            new ErrorMessage(CODE_EMPTY, "The fixed asset has no code."),
            new ErrorMessage(ACQUISITION_DATE_MISSING, "The fixed asset has no acquisition date."),
            new ErrorMessage(USEFUL_LIFE_INVALID, "The useful life must be a number of months above zero."),
            new ErrorMessage(NO_DEPRECIATION_AREA, "The company has no depreciation area."),
            new ErrorMessage(INVENTORY_STATE_MISSING, "The inventory has no state."),
            new ErrorMessage(DEPRECIATION_AREA_NOT_FOUND, "The fixed asset has no area of this depreciation area."),
            new ErrorMessage(TRANSACTION_TYPE_MISSING, "The transaction has no type."),
            new ErrorMessage(AMOUNT_MISSING, "The transaction has no amount."),
            new ErrorMessage(FINANCIAL_YEAR_NOT_FOUND, "The processing date lies in no financial year of the fixed assets."));

    public static BusinessDomainException makeFixedAssetNotFoundDomainException(String code) {
        return make(FIXED_ASSET_NOT_FOUND, code);
    }

    public static BusinessDomainException makeFixedAssetAlreadyExistsDomainException(String code) {
        return make(FIXED_ASSET_ALREADY_EXISTS, code);
    }

    /**
     * Unlike FIXED_ASSET_NOT_FOUND, this message says there is no fixed asset for the
     * transaction's code; the detail is that code.
     */
    public static BusinessDomainException makeFixedAssetCodeMissingDomainException(String code) {
        return make(FIXED_ASSET_CODE_MISSING, code);
    }

    /**
     * The detail is the company code, which FATransferHelper.getCompany passes when no company row
     * matches.
     */
    public static BusinessDomainException makeCompanyNotFoundDomainException(String companyID) {
        return make(COMPANY_NOT_FOUND, companyID);
    }

    /**
     * An asset without a code has nothing to name, so the detail is the empty string.
     */
    public static BusinessDomainException makeCodeEmptyDomainException() {
        return make(CODE_EMPTY, "");
    }

    public static BusinessDomainException makeAcquisitionDateMissingDomainException(String code) {
        return make(ACQUISITION_DATE_MISSING, code);
    }

    public static BusinessDomainException makeUsefulLifeInvalidDomainException(String code) {
        return make(USEFUL_LIFE_INVALID, code);
    }

    /**
     * The detail is the company code, because the depreciation areas belong to the company rather
     * than to an asset.
     */
    public static BusinessDomainException makeNoDepreciationAreaDomainException(String companyID) {
        return make(NO_DEPRECIATION_AREA, companyID);
    }

    public static BusinessDomainException makeInventoryStateMissingDomainException(String code) {
        return make(INVENTORY_STATE_MISSING, code);
    }

    /**
     * The detail is the depreciation area code rather than an asset code;
     * TransferFATransactionValidator passes the transaction's area code when the area, or the
     * asset's area for it, is missing.
     */
    public static BusinessDomainException makeDepreciationAreaNotFoundDomainException(String deprAreaID) {
        return make(DEPRECIATION_AREA_NOT_FOUND, deprAreaID);
    }

    public static BusinessDomainException makeTransactionTypeMissingDomainException(String code) {
        return make(TRANSACTION_TYPE_MISSING, code);
    }

    public static BusinessDomainException makeAmountMissingDomainException(String code) {
        return make(AMOUNT_MISSING, code);
    }

    public static BusinessDomainException makeFinancialYearNotFoundDomainException(String code) {
        return make(FINANCIAL_YEAR_NOT_FOUND, code);
    }

    /**
     * Every factory ends here with an empty second argument. For example,
     * makeAmountMissingDomainException("FA-7") calls make(12, "FA-7"), which passes "FATransfer",
     * detail "FA-7", number 12 and the message "The transaction has no amount." to
     * ExceptionMapper.
     */
    private static BusinessDomainException make(int error, String detail) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", detail, error, mErrorList.getDefaultString(error));
    }
}
