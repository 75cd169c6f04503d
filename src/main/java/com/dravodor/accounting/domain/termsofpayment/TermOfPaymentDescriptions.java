/*
 * Wraps the language-to-description map as passed in; the persistency manager hands it a
 * LinkedHashMap in ascending language order.
 */
package com.dravodor.accounting.domain.termsofpayment;

import java.util.Map;

/** The term's description per language code. */
public class TermOfPaymentDescriptions {
    private final Map<String, String> mLocalizedStrings;

    public TermOfPaymentDescriptions(Map<String, String> localizedStrings) {
        mLocalizedStrings = localizedStrings;
    }

    public Map<String, String> getLocalizedStrings() {
        return mLocalizedStrings;
    }
}
