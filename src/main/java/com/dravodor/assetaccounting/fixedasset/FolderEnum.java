/*
 * Names the single fixed asset folder; value() gives its ordinal, 0.
 */
package com.dravodor.assetaccounting.fixedasset;

public enum FolderEnum {
    FOE_FIXEDASSET;

    public int value() {
        return ordinal();
    }
}
