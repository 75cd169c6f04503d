/*
 * Turns rows of custsupaddress_T into read-only CustSupAddress objects and writes such objects
 * back. Reads go through make, which copies the columns, resolves the country and the
 * correspondence language by objectid, attaches the Italian tax data from the first matching
 * taxdatait_T row and takes the row stamp last. save goes the other way, through a new container.
 * Both DAOs are fetched as beans once, when the class is initialised.
 */
package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.accounting.persistency.custsupaddress.CustsupaddressContainer;
import com.dravodor.accounting.persistency.custsupaddress.ICustsupaddressDao;
import com.dravodor.accounting.persistency.taxdatait.ITaxdataitDao;
import com.dravodor.accounting.persistency.taxdatait.TaxdataitContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads and writes customer and supplier addresses in custsupaddress_T, with their Italian tax
 * data from taxdatait_T.
 */
public class CustSupAddressPersistencyManager extends CustSupAddressPersistencyManagerBase {

    private static final ICustsupaddressDao dao =
            (ICustsupaddressDao) UtilitiesManager.getBean("custsupaddressDao", ICustsupaddressDao.class);
    private static final ITaxdataitDao daoTaxData =
            (ITaxdataitDao) UtilitiesManager.getBean("taxdataitDao", ITaxdataitDao.class);

    /** The address of that objectid; a missing row is reported as data not found. */
    public static CustSupAddress getCustSupAddress(String objectid) {
        // readRow fetches the row by objectid before make fills the object from it.
        CustsupaddressContainer c = PersistentObjectUtils.readRow(dao, objectid);
        return make(c);
    }

    static CustSupAddress getCustSupAddressByFilter(String oidCompany, Criterion filter) {
        // The company restriction always applies; a caller's filter only narrows it further
        // through the conjunction.
        Junction where = Restrictions.conjunction(Restrictions.eq("oidcompany", oidCompany));
        if (filter != null) {
            where.add(filter);
        }
        // Rows come sorted by short address, so with several matches the alphabetically first one
        // is returned, e.g. "Depot" before "Office". No match gives null rather than an error.
        CustsupaddressContainer[] rows = dao.getRows(new Order[] {Order.asc("shortaddress")}, where);
        return rows.length == 0 ? null : make(rows[0]);
    }

    public static void save(CustSupAddress a) {
        // Starts from an initialized container, so any column not set below keeps its initialized
        // value.
        CustsupaddressContainer c = dao.getInitializedInstance();
        c.oidcompany = a.mOidCompany;
        c.shortaddress = a.mShortAddress;
        PostalAddress p = a.mPostalAddress;
        // Without a postal address, all its columns, the country among them, are left as
        // initialized.
        if (p != null) {
            c.name = p.getName();
            c.street = p.getStreet();
            c.postalcode = p.getPostalCode();
            c.town = p.getTown();
            c.county = p.getCounty();
            c.oidcountry = PersistentObjectUtils.getObjectidForContainer(p.getCountry());
            c.postofficebox = p.getPostOfficeBox();
            c.postcodepobox = p.getPostcodePostOfficeBox();
        }
        c.phone = a.mPhone;
        c.fax = a.mFax;
        c.email = a.mEMail;
        c.homepage = a.mHomepageURL;
        c.oidcorrlanguage = PersistentObjectUtils.getObjectidForContainer(a.mCorrespondenceLanguage);
        c.vattaxnumber = a.mVatTaxNumber;
        c.ectaxnumber = a.mEcTaxNumber;
        c.companynumber = a.mCompanyNumber;
        PersistentObjectUtils.writeRow(dao, a, c);
    }

    private static TaxDataIT toTaxDataIT(TaxdataitContainer t) {
        // Pass data exists only where the passdata flag is set. The gender and withholding type
        // columns hold constant names, and Enum.valueOf throws IllegalArgumentException for a name
        // that matches no constant.
        PassData passData = t.passdata ? new PassData(t.countryofbirth, t.dateofbirth, t.placeofbirth, t.givenname,
                t.surname, t.gender == null ? null : Gender.valueOf(t.gender)) : null;
        return new TaxDataIT(t.withholdingtaxtype == null ? null : WithholdingTaxType.valueOf(t.withholdingtaxtype),
                t.codicefiscale, t.taxoffice, t.codicecausale, passData);
    }

    private static CustSupAddress make(CustsupaddressContainer c) {
        CustSupAddress a = new CustSupAddress(true);
        a.mOidCompany = c.oidcompany;
        a.mShortAddress = c.shortaddress;
        // A country is looked up only where oidcountry is set; otherwise the postal address has no
        // country.
        a.mPostalAddress = new PostalAddress(c.name, c.street, c.postalcode, c.town, c.county, null, c.postofficebox,
                StringMapper.isNullString(c.oidcountry) ? null : CountryPersistencyManager.getCountry(c.oidcountry),
                c.postcodepobox);
        a.mPhone = c.phone;
        a.mFax = c.fax;
        a.mEMail = c.email;
        a.mHomepageURL = c.homepage;
        a.mCorrespondenceLanguage = StringMapper.isNullString(c.oidcorrlanguage) ? null : new Language(c.oidcorrlanguage);
        a.mVatTaxNumber = c.vattaxnumber;
        a.mEcTaxNumber = c.ectaxnumber;
        a.mCompanyNumber = c.companynumber;
        // Tax data rows are matched on this address's objectid with no order, so where several
        // exist, the one returned first is used.
        TaxdataitContainer[] taxData = daoTaxData.getRows(null, Restrictions.eq("oidcustsupaddr", c.getObjectid()));
        a.mTaxDataIT = taxData.length == 0 ? null : toTaxDataIT(taxData[0]);
        // Taken after all fields are set, so the object carries the stamp of the row it was read
        // from.
        PersistentObjectUtils.takeRowStamp(a, c);
        return a;
    }
}
