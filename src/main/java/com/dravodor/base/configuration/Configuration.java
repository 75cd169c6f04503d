package com.dravodor.base.configuration;

/**
 * The server configuration (bean com.branerix.igf.configuration), read from the settings.
 */
public class Configuration {

    /** Null where the key is not set. */
    public String getString(String key) {
        return Settings.get(key, null);
    }

    public String getSoftwareName() {
        return Settings.get("configuration.softwareName", "Accounting");
    }

    public boolean isEnabledSetOpenDownPaymentRequestsOfSuppliersAutomaticallyToDoneWhenSavingFinalInvoice() {
        return Settings.getBoolean("configuration.setOpenDownPaymentRequestsOfSuppliersToDone", false);
    }
}
