/*
 * The setter marks the rate present, and __default marks it absent with a null string, so readers
 * must test discriminator() before conversionRate().
 */
package com.dravodor.framework.basictypes;

/** A conversion rate (a decimal string) that may be absent. */
public final class optConversionRate {

    private boolean discriminator;
    private String conversionRate;

    public boolean discriminator() {
        return discriminator;
    }

    public String conversionRate() {
        return conversionRate;
    }

    public void conversionRate(String value) {
        discriminator = true;
        conversionRate = value;
    }

    public void __default() {
        discriminator = false;
        conversionRate = null;
    }
}
