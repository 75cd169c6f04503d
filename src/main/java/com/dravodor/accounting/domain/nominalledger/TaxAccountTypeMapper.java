package com.dravodor.accounting.domain.nominalledger;

/**
 * The stored numbers of the tax account types: 0 and 1 input tax, 2 and 3 output tax, 7 and 8
 * split payment, the odd ones under act taxation.
 */
public final class TaxAccountTypeMapper {

    private TaxAccountTypeMapper() {
    }

    public static int toInt(TaxAccountTypeEnum type) {
        switch (type) {
            case TATE_INPUTTAX:
                return 0;
            case TATE_INPUTTAX_ACTTAXATION:
                return 1;
            case TATE_OUTPUTTAX:
                return 2;
            case TATE_OUTPUTTAX_ACTTAXATION:
                return 3;
            case TATE_SPLIT_PAYMENT:
                return 7;
            default:
                return 8;
        }
    }
}
