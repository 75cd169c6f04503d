/*
 * Maps a country to its short transport struct; for null the struct keeps objectid "", version 0
 * and code "".
 */
package com.dravodor.framework.domain.country;

import com.dravodor.framework.country.CountryShortStruct;
import com.dravodor.serverbase.mapper.ObjectMapper;

public final class CountryMapper {

    private CountryMapper() {
    }

    /** The country's identity and code; an empty struct for null. */
    public static CountryShortStruct toShortIdl(Country country) {
        CountryShortStruct result = new CountryShortStruct();
        if (country != null) {
            result.oidTs = ObjectMapper.toIdl(country);
            // A null country code is copied as null, replacing the initial "".
            result.code = country.getCode();
        }
        return result;
    }
}
