package com.dravodor.framework.domain.company;

/**
 * The jurisdiction object of a jurisdiction type.
 */
public final class JurisdictionFactory {

    private JurisdictionFactory() {
    }

    public static Jurisdiction getJurisdiction(JurisdictionType jurisdictionType) {
        return new Jurisdiction(jurisdictionType);
    }
}
