/*
 * An objectid plus a presence flag: objectId(String) sets the flag even for a null or empty value,
 * and __default clears it and nulls the id.
 */
package com.dravodor.framework.basictypes;

/** An objectid that may be absent. */
public final class optObjectId {

    private boolean discriminator;
    private String objectId;

    public boolean discriminator() {
        return discriminator;
    }

    public String objectId() {
        return objectId;
    }

    public void objectId(String value) {
        discriminator = true;
        objectId = value;
    }

    public void __default() {
        discriminator = false;
        objectId = null;
    }
}
