package com.dravodor.framework.domain.company;

import com.dravodor.base.configuration.Settings;

/**
 * The rules of one jurisdiction.
 */
public class Jurisdiction {

    private final JurisdictionType mJurisdictionType;

    Jurisdiction(JurisdictionType jurisdictionType) {
        mJurisdictionType = jurisdictionType;
    }

    public JurisdictionType getJurisdictionType() {
        return mJurisdictionType;
    }

    /** Whether postings may carry negative amounts: the setting jurisdiction.<type>.allowNegativePostings. */
    public boolean getAllowNegativePostings() {
        return Settings.getBoolean("jurisdiction." + mJurisdictionType.name() + ".allowNegativePostings", false);
    }
}
