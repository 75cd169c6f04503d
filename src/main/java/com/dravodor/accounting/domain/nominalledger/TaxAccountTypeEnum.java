package com.dravodor.accounting.domain.nominalledger;

/**
 * The tax kind of a tax account; TaxAccountTypeMapper gives the number a column stores.
 */
public enum TaxAccountTypeEnum {
    TATE_INPUTTAX,
    TATE_INPUTTAX_ACTTAXATION,
    TATE_OUTPUTTAX,
    TATE_OUTPUTTAX_ACTTAXATION,
    TATE_SPLIT_PAYMENT,
    TATE_SPLIT_PAYMENT_ACTTAXATION
}
