package com.dravodor.framework.domain.company;

public enum JurisdictionType {
    BE,
    CH,
    IT,
    PL,
    US
}
