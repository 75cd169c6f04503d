/*
 * Tagged union whose discriminator starts at LTE_NOLEDGERTYPE and switches to LTE_NOMINALACCOUNT
 * once a nominal split is set.
 */
package com.dravodor.accounting.invoiceallocation;

import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;

/** The contra side of an adjustment; LTE_NOMINALACCOUNT holds its nominal split. */
public final class AdjustmentLedgerTypeUnion {

    private LedgerTypeEnum discriminator = LedgerTypeEnum.LTE_NOLEDGERTYPE;
    private NominalSplitStruct nominalSplit;

    public LedgerTypeEnum discriminator() {
        return discriminator;
    }

    public NominalSplitStruct nominalSplit() {
        return nominalSplit;
    }

    public void nominalSplit(NominalSplitStruct value) {
        // The tag flips even for a null value, and nothing here resets it to LTE_NOLEDGERTYPE.
        discriminator = LedgerTypeEnum.LTE_NOMINALACCOUNT;
        nominalSplit = value;
    }
}
