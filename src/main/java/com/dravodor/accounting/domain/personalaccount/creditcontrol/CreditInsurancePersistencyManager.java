/*
 * Builds CreditInsurance objects from their rows. getCreditInsurance creates a read-only instance,
 * sets its objectid and loads it; load copies the code from the row and records its stamp.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.persistency.creditinsurance.ICreditinsuranceDao;
import com.dravodor.accounting.persistency.creditinsurance.CreditinsuranceContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads credit insurers from creditinsurance_T.
 */
public class CreditInsurancePersistencyManager {

    private static final ICreditinsuranceDao dao = (ICreditinsuranceDao) UtilitiesManager.getBean("creditinsuranceDao", ICreditinsuranceDao.class);

    /** The credit insurer of that objectid; a missing row is reported as data not found. */
    public static CreditInsurance getCreditInsurance(String objectid) {
        CreditInsurance result = new CreditInsurance(true);
        // Set before load, because load looks the row up by this objectid.
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    static void load(CreditInsurance object) {
        CreditinsuranceContainer container = PersistentObjectUtils.readRow(dao, object.getObjectid());
        object.setData(container.code);
        // The stamp is taken from the same container the code came from.
        PersistentObjectUtils.takeRowStamp(object, container);
    }
}
