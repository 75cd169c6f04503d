package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.serverbase.persistency.IPersistentObject;

/** The company setting of a nominal ledger account under its other name; NLAccountCompanySetting is it. */
public interface NLItemCompanySetting extends IPersistentObject {

    NominalLedgerItem getNominalLedgerItem();

    String getShortName();
}
