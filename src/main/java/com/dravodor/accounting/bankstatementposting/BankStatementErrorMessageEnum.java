/*
 * Error codes for bank statement handling, including one for no error.
 */
package com.dravodor.accounting.bankstatementposting;

public enum BankStatementErrorMessageEnum {
    BSME_NO_ERROR_MESSAGE,
    BSME_ALLOCATED_PAYMENTS_NOT_FOUND,
    BSME_RETURN_DEBIT_NOTE_CHARGES_COULD_NOT_BE_DETERMINED
}
