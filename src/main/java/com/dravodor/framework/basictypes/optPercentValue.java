/*
 * Holds a percent as a decimal string with a presence flag; setting a value sets the flag,
 * __default clears both, and PercentValueMapper fills it.
 */
package com.dravodor.framework.basictypes;

/** A percent value (a decimal string) that may be absent. */
public final class optPercentValue {

    private boolean discriminator;
    private String percentValue;

    public boolean discriminator() {
        return discriminator;
    }

    public String percentValue() {
        return percentValue;
    }

    public void percentValue(String value) {
        discriminator = true;
        percentValue = value;
    }

    public void __default() {
        discriminator = false;
        percentValue = null;
    }
}
