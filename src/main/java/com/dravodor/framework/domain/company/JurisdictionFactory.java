package com.dravodor.framework.domain.company;

import java.util.EnumMap;
import java.util.Map;

/**
 * One jurisdiction object per jurisdiction type.
 */
public final class JurisdictionFactory {

    private static final Map<JurisdictionType, Jurisdiction> JURISDICTIONS = new EnumMap<>(JurisdictionType.class);

    private JurisdictionFactory() {
    }

    public static synchronized Jurisdiction getJurisdiction(JurisdictionType jurisdictionType) {
        return JURISDICTIONS.computeIfAbsent(jurisdictionType, Jurisdiction::new);
    }
}
