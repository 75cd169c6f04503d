package com.dravodor.assetaccounting.fixedasset;

/** The outcome of the inventory of an asset; ISE_DISPOSAL disposes of it in full. */
public enum InventoryStateEnum {
    ISE_NOT_CHECKED,
    ISE_PRESENT,
    ISE_MISSING,
    ISE_DISPOSAL;

    public int value() {
        return ordinal();
    }
}
