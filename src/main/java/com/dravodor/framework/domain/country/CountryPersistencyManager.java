package com.dravodor.framework.domain.country;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.persistency.country.CountryContainer;
import com.dravodor.framework.persistency.country.ICountryDao;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads countries from country_T.
 */
public class CountryPersistencyManager {

    private static final ICountryDao dao = (ICountryDao) UtilitiesManager.getBean("countryDao", ICountryDao.class);

    private static final Map<String, Country> BY_IMPORT_CODE = new ConcurrentHashMap<>();

    /** The country of that objectid; a missing row is reported as data not found. */
    public static Country getCountry(String objectid) {
        return make(PersistentObjectUtils.readRow(dao, objectid));
    }

    /** The country of that objectid; null where there is none. */
    public static Country getCountryByOID(String objectid) {
        CountryContainer c = dao.getRowByObjectID(objectid);
        return c == null ? null : make(c);
    }

    /** The country of that import code, remembered once found; null where there is none. */
    public static Country getCountryByImportCodeWithCache(String importCode) {
        Country country = BY_IMPORT_CODE.get(importCode);
        if (country == null) {
            CountryContainer[] rows = dao.getRows(null, Restrictions.eq("importcode", importCode));
            if (rows.length == 0) {
                return null;
            }
            country = make(rows[0]);
            BY_IMPORT_CODE.put(importCode, country);
        }
        return country;
    }

    private static Country make(CountryContainer c) {
        Country country = new Country(true);
        country.setData(c.code, c.importcode, c.isocode, c.eccountrycode);
        PersistentObjectUtils.takeRowStamp(country, c);
        return country;
    }
}
