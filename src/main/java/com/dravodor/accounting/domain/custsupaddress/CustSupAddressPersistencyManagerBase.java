package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.base.persistency.criterion.Restrictions;

/**
 * The base of CustSupAddressPersistencyManager: an address looked up within one company.
 */
public class CustSupAddressPersistencyManagerBase {

    /** The company's address of that objectid; null where the company has none such. */
    public static CustSupAddress getCustSupAddress(String oidCompany, String objectid) {
        return CustSupAddressPersistencyManager.getCustSupAddressByFilter(oidCompany, Restrictions.eq("objectid", objectid));
    }
}
