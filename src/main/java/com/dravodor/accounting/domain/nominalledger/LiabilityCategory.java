/*
 * Category names accepted from nlitem_T for any non-ASSET account type.
 */
package com.dravodor.accounting.domain.nominalledger;

public enum LiabilityCategory {
    PAYABLES,
    PAYABLESTOAFFILIATEDCOMPANIES,
    OUTPUTTAX
}
