package com.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.persistency.taxrate.ITaxrateDao;
import com.dravodor.accounting.persistency.taxrate.TaxrateContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads tax rates from taxrate_T.
 */
public class TaxRatePersistencyManager {

    private static final ITaxrateDao dao = UtilitiesManager.getBean("taxrateDao", ITaxrateDao.class);

    /** The rate of that objectid; a missing row is reported as data not found. */
    public static TaxRate getTaxRate(String objectid) {
        TaxRate taxRate = new TaxRate(true);
        taxRate.setObjectid(objectid);
        load(taxRate);
        return taxRate;
    }

    static void load(TaxRate taxRate) {
        TaxrateContainer c = dao.getRowByObjectID(taxRate.getObjectid());
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(taxRate.getObjectid());
        }
        taxRate.setData(c.rate);
        taxRate.setTimestamp(c.getObjectTS());
        taxRate.setLastuser(c.getLastUserid());
        taxRate.setVersion(c.getVersion());
    }
}
