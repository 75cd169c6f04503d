package com.dravodor.framework.domain.country;

import com.dravodor.framework.persistency.country.ICountryDao;
import com.dravodor.framework.persistency.country.CountryContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads countrys from country_T.
 */
public class CountryPersistencyManager {

    private static final ICountryDao dao = (ICountryDao) UtilitiesManager.getBean("countryDao", ICountryDao.class);

    /** The country of that objectid; a missing row is reported as data not found. */
    public static Country getCountry(String objectid) {
        Country result = new Country(true);
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    static void load(Country object) {
        CountryContainer container = dao.getRowByObjectID(object.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
        }
        object.setData(container.code, container.importcode);
        object.setTimestamp(container.getObjectTS());
        object.setLastuser(container.getLastUserid());
        object.setVersion(container.getVersion());
    }
}
