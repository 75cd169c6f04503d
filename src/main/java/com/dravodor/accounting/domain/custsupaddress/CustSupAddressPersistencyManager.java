package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.accounting.persistency.custsupaddress.CustsupaddressContainer;
import com.dravodor.accounting.persistency.custsupaddress.ICustsupaddressDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads and writes customer and supplier addresses in custsupaddress_T.
 */
public class CustSupAddressPersistencyManager extends CustSupAddressPersistencyManagerBase {

    private static final ICustsupaddressDao dao =
            (ICustsupaddressDao) UtilitiesManager.getBean("custsupaddressDao", ICustsupaddressDao.class);

    /** The address of that objectid; a missing row is reported as data not found. */
    public static CustSupAddress getCustSupAddress(String objectid) {
        CustsupaddressContainer c = dao.getRowByObjectID(objectid);
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        return make(c);
    }

    static CustSupAddress getCustSupAddressByFilter(String oidCompany, Criterion filter) {
        Junction where = Restrictions.conjunction(Restrictions.eq("oidcompany", oidCompany));
        if (filter != null) {
            where.add(filter);
        }
        CustsupaddressContainer[] rows = dao.getRows(new Order[] {Order.asc("shortaddress")}, where);
        return rows.length == 0 ? null : make(rows[0]);
    }

    public static void save(CustSupAddress a) {
        CustsupaddressContainer c = dao.getInitializedInstance();
        c.oidcompany = a.mOidCompany;
        c.shortaddress = a.mShortAddress;
        PostalAddress p = a.mPostalAddress;
        if (p != null) {
            c.name = p.getName();
            c.street = p.getStreet();
            c.postalcode = p.getPostalCode();
            c.town = p.getTown();
            c.county = p.getCounty();
            c.oidcountry = PersistentObjectUtils.getObjectidForContainer(p.getCountry());
        }
        c.ectaxnumber = a.mEcTaxNumber;
        c.phone = a.mPhone;
        c.fax = a.mFax;
        c.email = a.mEMail;
        c.homepage = a.mHomepageURL;
        c.oidcorrlanguage = PersistentObjectUtils.getObjectidForContainer(a.mCorrespondenceLanguage);
        c.setObjectid(a.getObjectid());
        c.setVersion(a.getVersion());
        String user = SessionContext.getInstance().getSession().getUserCode();
        c = a.isNew() ? dao.insert(user, c) : dao.update(user, c);
        a.setObjectid(c.getObjectid());
        a.setTimestamp(c.getObjectTS());
        a.setLastuser(c.getLastUserid());
        a.setVersion(c.getVersion());
    }

    private static CustSupAddress make(CustsupaddressContainer c) {
        CustSupAddress a = new CustSupAddress(true);
        a.mOidCompany = c.oidcompany;
        a.mShortAddress = c.shortaddress;
        a.mPostalAddress = new PostalAddress(c.name, c.street, c.postalcode, c.town, c.county, null, null,
                StringMapper.isNullString(c.oidcountry) ? null : CountryPersistencyManager.getCountry(c.oidcountry));
        a.mEcTaxNumber = c.ectaxnumber;
        a.mPhone = c.phone;
        a.mFax = c.fax;
        a.mEMail = c.email;
        a.mHomepageURL = c.homepage;
        a.mCorrespondenceLanguage = StringMapper.isNullString(c.oidcorrlanguage) ? null : new Language(c.oidcorrlanguage);
        a.setObjectid(c.getObjectid());
        a.setTimestamp(c.getObjectTS());
        a.setLastuser(c.getLastUserid());
        a.setVersion(c.getVersion());
        return a;
    }
}
