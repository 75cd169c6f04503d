/*
 * Builds CreditInsuranceContract objects from their rows. getCreditInsuranceContract creates a
 * read-only instance, sets its objectid and calls load. load reads the row, copies the contract
 * number and retention in, and records the row stamp.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.persistency.creditinscontract.ICreditinscontractDao;
import com.dravodor.accounting.persistency.creditinscontract.CreditinscontractContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads credit insurance contracts from creditinscontract_T.
 */
public class CreditInsuranceContractPersistencyManager {

    private static final ICreditinscontractDao dao = (ICreditinscontractDao) UtilitiesManager.getBean("creditinscontractDao", ICreditinscontractDao.class);

    /** The contract of that objectid; a missing row is reported as data not found. */
    public static CreditInsuranceContract getCreditInsuranceContract(String objectid) {
        CreditInsuranceContract result = new CreditInsuranceContract(true);
        // The objectid must be set before load, which reads the row by it.
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    static void load(CreditInsuranceContract object) {
        CreditinscontractContainer container = PersistentObjectUtils.readRow(dao, object.getObjectid());
        object.setData(container.contractnumber, container.retention);
        // Stamped after setData, so the values and the stamp come from the same row read.
        PersistentObjectUtils.takeRowStamp(object, container);
    }
}
