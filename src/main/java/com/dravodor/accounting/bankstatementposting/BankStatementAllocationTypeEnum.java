/*
 * Allocation types for a bank statement entry: customer or supplier.
 */
package com.dravodor.accounting.bankstatementposting;

public enum BankStatementAllocationTypeEnum {
    BSATE_CUSTOMER,
    BSATE_SUPPLIER
}
