package com.dravodor.framework.domain.company;

/**
 * The country rules a company keeps its books under.
 */
public enum JurisdictionType {
    AT,
    BE,
    CH,
    CZ,
    DE,
    ES,
    FR,
    HU,
    IT,
    NL,
    PL,
    RO,
    RUS,
    UK,
    US
}
