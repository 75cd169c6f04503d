/*
 * Turns taxcode_T rows into TaxCode objects. make chooses the class from the row's jurisdiction,
 * and fill copies the row's data and its row stamp onto the object. getTaxCode and
 * getTaxCodeByImportCode build new objects through make, while load refills an existing TaxCode in
 * place when it loads itself.
 */
package com.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.persistency.taxcode.ITaxcodeDao;
import com.dravodor.accounting.persistency.taxcode.TaxcodeContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import pl.dravodor.accounting.domain.taxcode.TaxCodePL;

/**
 * Reads tax codes from taxcode_T.
 */
public class TaxCodePersistencyManager {

    private static final ITaxcodeDao dao = (ITaxcodeDao) UtilitiesManager.getBean("taxcodeDao", ITaxcodeDao.class);

    /** The tax code of that objectid; a missing row is reported as data not found. */
    public static TaxCode getTaxCode(String objectid) {
        return make(PersistentObjectUtils.readRow(dao, objectid));
    }

    static TaxCode getTaxCodeByImportCode(String importCode, JurisdictionType jurisdictionType) {
        // The jurisdiction is matched by its enum name, so PL is compared as "PL". A null
        // jurisdiction is passed on as null.
        TaxcodeContainer[] rows = dao.getRows(null, Restrictions.conjunction(Restrictions.eq("importcode", importCode),
                Restrictions.eq("jurisdictiontype", jurisdictionType == null ? null : jurisdictionType.name())));
        // No match gives null. Because no order is given, when several rows match, the first one
        // the DAO returns is used.
        return rows.length == 0 ? null : make(rows[0]);
    }

    /**
     * Refills the given object in place, so a TaxCodePL stays a TaxCodePL. Its isimp value from
     * the constructor is not read again here.
     */
    static void load(TaxCode taxCode) {
        fill(taxCode, PersistentObjectUtils.readRow(dao, taxCode.getObjectid()));
    }

    /**
     * Only a row whose jurisdictiontype equals "PL" becomes a TaxCodePL. A null or any other
     * jurisdiction gives a read-only TaxCode.
     */
    private static TaxCode make(TaxcodeContainer container) {
        // Polish codes are TaxCodePL, which also knows whether the code is an import of services.
        TaxCode taxCode = JurisdictionType.PL.name().equals(container.jurisdictiontype) ? new TaxCodePL(container.isimp)
                : new TaxCode(true);
        fill(taxCode, container);
        return taxCode;
    }

    /**
     * setData runs before takeRowStamp, and both take their values from the same container.
     */
    private static void fill(TaxCode taxCode, TaxcodeContainer container) {
        taxCode.setData(container);
        PersistentObjectUtils.takeRowStamp(taxCode, container);
    }
}
