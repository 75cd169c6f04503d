package com.dravodor.accounting.domain.financesetup;

/**
 * What posting an invoice whose reference number is already used does.
 */
public enum ReAllocationOfReferenceNumberActionType {
    REJECT,
    ADMITAFTERNOTIFICATION,
    NO_ACTION
}
