/*
 * Optional holder of a remainder open item: discriminator is false and remainderOpenItem null
 * until the setter runs; __default empties it again.
 */
package com.dravodor.accounting.invoiceallocation;

/** A remainder open item that may be absent. */
public final class optRemainderOpenItem {

    private boolean discriminator;
    private RemainderOpenItemStruct remainderOpenItem;

    public boolean discriminator() {
        return discriminator;
    }

    public RemainderOpenItemStruct remainderOpenItem() {
        return remainderOpenItem;
    }

    public void remainderOpenItem(RemainderOpenItemStruct value) {
        // A null value passed here still reads as present.
        discriminator = true;
        remainderOpenItem = value;
    }

    public void __default() {
        discriminator = false;
        remainderOpenItem = null;
    }
}
