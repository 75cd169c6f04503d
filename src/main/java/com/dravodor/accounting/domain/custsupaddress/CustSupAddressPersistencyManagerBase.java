package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.accounting.persistency.custsupaddress.CustsupaddressContainer;
import com.dravodor.accounting.persistency.custsupaddress.ICustsupaddressDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Reads addresses from custsupaddress_T.
 */
public class CustSupAddressPersistencyManagerBase {

    private static final ICustsupaddressDao dao = UtilitiesManager.getBean("custsupaddressDao", ICustsupaddressDao.class);

    /** The address of that objectid; a missing row is reported as data not found. */
    public static CustSupAddress getCustSupAddress(String objectid) {
        CustSupAddress address = new CustSupAddress(true);
        address.setObjectid(objectid);
        load(address);
        return address;
    }

    /** The address of that objectid in the company, null where the company has none of that objectid. */
    public static CustSupAddress getCustSupAddress(String oidCompany, String objectid) {
        CustsupaddressContainer[] rows = dao.getRows(null,
                Restrictions.conjunction(Restrictions.eq("oidcompany", oidCompany), Restrictions.eq("objectid", objectid)));
        if (rows.length == 0) {
            return null;
        }
        CustSupAddress address = new CustSupAddress(true);
        fill(address, rows[0]);
        return address;
    }

    static void load(CustSupAddress address) {
        CustsupaddressContainer c = dao.getRowByObjectID(address.getObjectid());
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(address.getObjectid());
        }
        fill(address, c);
    }

    private static void fill(CustSupAddress address, CustsupaddressContainer c) {
        address.setData(c.shortaddress,
                new PostalAddress(StringMapper.isNullString(c.oidcountry) ? null : CountryPersistencyManager.getCountry(c.oidcountry)),
                c.vattaxnumber, c.ectaxnumber);
        address.setObjectid(c.getObjectid());
        address.setTimestamp(c.getObjectTS());
        address.setLastuser(c.getLastUserid());
        address.setVersion(c.getVersion());
    }
}
