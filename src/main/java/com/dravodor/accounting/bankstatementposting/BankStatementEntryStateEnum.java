/*
 * The two states of a bank statement entry: uncleared or allocated.
 */
package com.dravodor.accounting.bankstatementposting;

public enum BankStatementEntryStateEnum {
    BSESE_UNCLEARED,
    BSESE_ALLOCATED
}
