package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;

/**
 * A nominal entry of a transaction: its account and contra account.
 */
public class NominalLedgerEntry {

    private final NLAccountCompanySetting mAccount;
    private final NLAccountCompanySetting mContraNLAccount;

    NominalLedgerEntry(NLAccountCompanySetting account, NLAccountCompanySetting contraNLAccount) {
        mAccount = account;
        mContraNLAccount = contraNLAccount;
    }

    public NLAccountCompanySetting getAccount() {
        return mAccount;
    }

    /** Null where the entry has no contra account. */
    public NLAccountCompanySetting getContraNLAccount() {
        return mContraNLAccount;
    }
}
