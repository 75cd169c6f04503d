/*
 * Three values: all, those with a cost center, those without.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

public enum TransactionCostCenter {
    ALL,
    WITH_COST_CENTER,
    WITHOUT_COST_CENTER
}
