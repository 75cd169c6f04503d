package com.dravodor.framework.domain.country;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.persistency.country.CountryContainer;
import com.dravodor.framework.persistency.country.ICountryDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads countries from country_T.
 */
public class CountryPersistencyManager {

    private static final ICountryDao dao = (ICountryDao) UtilitiesManager.getBean("countryDao", ICountryDao.class);

    /** The country of that objectid; a missing row is reported as data not found. */
    public static Country getCountry(String objectid) {
        Country country = new Country(true);
        country.setObjectid(objectid);
        load(country);
        return country;
    }

    static void load(Country country) {
        CountryContainer c = dao.getRowByObjectID(country.getObjectid());
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(country.getObjectid());
        }
        country.setData(c.isocode);
        country.setTimestamp(c.getObjectTS());
        country.setLastuser(c.getLastUserid());
        country.setVersion(c.getVersion());
    }
}
