package com.dravodor.accounting.domain.financesetup;

import com.dravodor.accounting.domain.nominalledger.NominalLedger;
import com.dravodor.interfaces.ICurrency;

/**
 * The finance setup of a company (table financesetup_T).
 */
public class FinanceSetup {

    private final ICurrency mBaseCurrency;
    private final NominalLedger mNominalLedger;

    public FinanceSetup(ICurrency baseCurrency, NominalLedger nominalLedger) {
        mBaseCurrency = baseCurrency;
        mNominalLedger = nominalLedger;
    }

    public ICurrency getBaseCurrency() {
        return mBaseCurrency;
    }

    /** The company's standard ledger. */
    public NominalLedger getNominalLedger() {
        return mNominalLedger;
    }
}
