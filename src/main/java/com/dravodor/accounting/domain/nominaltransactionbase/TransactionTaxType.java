/*
 * Three values: all, input tax and output tax transactions.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

public enum TransactionTaxType {
    ALL,
    INPUT_TAX,
    OUTPUT_TAX
}
