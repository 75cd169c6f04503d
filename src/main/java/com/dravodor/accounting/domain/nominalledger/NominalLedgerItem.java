package com.dravodor.accounting.domain.nominalledger;

/** A nominal ledger account under its other name; NominalLedgerAccount is it. */
public interface NominalLedgerItem {

    String getCode();
}
