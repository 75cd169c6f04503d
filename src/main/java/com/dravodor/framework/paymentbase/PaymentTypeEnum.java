package com.dravodor.framework.paymentbase;

/** The payment types in the order of ModeOfPayment, to which CorbaEnumMapper maps them by position. */
public enum PaymentTypeEnum {
    PTE_UNKNOWN,
    PTE_BACS,
    PTE_CHEQUE,
    PTE_DIRECTDEBIT,
    PTE_BANKCOLLECTION,
    PTE_BILLOFEXCHANGE,
    PTE_TRANSFERCHEQUE,
    PTE_CASH,
    PTE_CREDITCARD,
    PTE_STANDINGORDER,
    PTE_INTERCOMPANYALLOCATION,
    PTE_VIA_ASSOCIATION,
    PTE_BACS_BILLOFEXCHANGE,
    PTE_CHEQUE_BILLOFEXCHANGE,
    PTE_BILLOFEXCHANGE_ACCEPTED,
    PTE_FACTORING,
    PTE_DIRECTDEBIT_ANTICIPATED;

    public int value() {
        return ordinal();
    }
}
