/*
 * Exposes installation-wide boolean switches as static getters. Each getter reads one fixed
 * settings key through Settings.getBoolean and caches nothing, so a changed setting takes effect
 * on the next call. The private constructor keeps the class from being instantiated.
 */
package com.dravodor.framework.domain.isoftware;

import com.dravodor.base.configuration.Settings;

/**
 * The installation's switches, read from the settings at each call.
 */
public final class ISoftware {

    private ISoftware() {
    }

    public static boolean isDIHAG() {
        return Settings.getBoolean("isoftware.dihag", false);
    }

    public static boolean getEnablePreviosSepaVersion() {
        return Settings.getBoolean("isoftware.enablePreviousSepaVersion", false);
    }

    public static boolean getSetOpenDownPaymentRequestsOfCustomersAutomaticallyToDoneWhenSavingFinalInvoice() {
        return Settings.getBoolean("isoftware.setOpenDownPaymentRequestsOfCustomersToDone", false);
    }

    public static boolean isKronospan() {
        return Settings.getBoolean("isoftware.kronospan", false);
    }

    /**
     * This is the only switch that passes true rather than false as the second argument to
     * Settings.getBoolean.
     */
    public static boolean getSearchCaseSensitive() {
        return Settings.getBoolean("isoftware.searchCaseSensitive", true);
    }

    public static boolean getConsiderInputTaxDeductionForTaxReport() {
        return Settings.getBoolean("isoftware.considerInputTaxDeductionForTaxReport", false);
    }
}
