package de.dravodor.accounting.z4session;

/** What a Z4 payment entry is taken from: an open item, a nominal ledger account, both or neither. */
public enum Z4PaymentEntryTypeEnum {
    ZPETE_OPENITEM,
    ZPETE_NOMINALLEDGER,
    ZPETE_MANUAL,
    ZPETE_OPENITEMNOMINALLEDGER;

    public int value() {
        return ordinal();
    }
}
