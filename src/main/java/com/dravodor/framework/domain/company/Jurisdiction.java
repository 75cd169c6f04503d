package com.dravodor.framework.domain.company;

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
}
