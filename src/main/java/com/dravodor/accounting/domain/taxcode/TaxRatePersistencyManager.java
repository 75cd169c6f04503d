/*
 * Reads tax rates and their descriptions per language, through two DAO beans fetched when the
 * class is initialised. The lookup by date queries the code's rates newest first, takes the top
 * row's id, and then builds and loads a new TaxRate by that id. load copies only the tax code id,
 * the rate and the act-taxation flag.
 */
package com.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.persistency.taxrate.ITaxrateDao;
import com.dravodor.accounting.persistency.taxrate.TaxrateContainer;
import com.dravodor.accounting.persistency.taxratedesc.ITaxratedescDao;
import com.dravodor.accounting.persistency.taxratedesc.TaxratedescContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.Date;

/**
 * Reads tax rates from taxrate_T and their descriptions from taxratedesc_T.
 */
public class TaxRatePersistencyManager {

    private static final ITaxrateDao dao = (ITaxrateDao) UtilitiesManager.getBean("taxrateDao", ITaxrateDao.class);
    private static final ITaxratedescDao descriptionDao =
            (ITaxratedescDao) UtilitiesManager.getBean("taxratedescDao", ITaxratedescDao.class);

    /** The tax rate of that objectid; a missing row is reported as data not found. */
    public static TaxRate getTaxRate(String objectid) {
        TaxRate taxRate = new TaxRate(true);
        taxRate.setObjectid(objectid);
        load(taxRate);
        return taxRate;
    }

    /** The stored rate of the code valid at date: the latest valid-from date not after it. */
    public static TaxRate getTaxRate(TaxCode taxCode, Date date) {
        // With rates valid from day 10 and from day 20, a date on day 15 keeps only the day-10
        // row. A date on day 25 keeps both, and the descending sort puts the day-20 row first. le
        // is inclusive, so the valid-from day itself matches.
        TaxrateContainer[] rows = dao.getRows(new Order[] {Order.desc("validfrom")},
                Restrictions.conjunction(Restrictions.eq("oidtaxcode", taxCode.getObjectid()), Restrictions.le("validfrom", date)));
        if (rows.length == 0) {
            // No rate is valid yet at that date. The exception carries taxCode.getCode(), which
            // calls requireLoaded() on the code.
            throw ExceptionMapper.makeDataNotFoundPersistencyException(taxCode.getCode());
        }
        // Loads the chosen row again by its id instead of filling the rate from rows[0].
        return getTaxRate(rows[0].getObjectid());
    }

    static void load(TaxRate taxRate) {
        TaxrateContainer container = PersistentObjectUtils.readRow(dao, taxRate);
        taxRate.setData(container.oidtaxcode, container.rate, container.isacttaxation);
    }

    /**
     * Returns the first matching description, or null when the rate has none in that language. No
     * order is given if there are duplicates.
     */
    static String getDescription(TaxRate taxRate, String oidLanguage) {
        TaxratedescContainer[] rows = descriptionDao.getRows(null, Restrictions.conjunction(
                Restrictions.eq("oidtaxrate", taxRate.getObjectid()), Restrictions.eq("oidlanguage", oidLanguage)));
        return rows.length == 0 ? null : rows[0].description;
    }
}
