/*
 * Days plus a presence flag: days(short) sets the flag, and __default clears it and resets days to
 * 0, so 0 alone does not mean absent.
 */
package com.dravodor.framework.basictypes;

/** A number of days that may be absent. */
public final class optDays {

    private boolean discriminator;
    private short days;

    public boolean discriminator() {
        return discriminator;
    }

    public short days() {
        return days;
    }

    public void days(short value) {
        discriminator = true;
        days = value;
    }

    public void __default() {
        discriminator = false;
        days = 0;
    }
}
