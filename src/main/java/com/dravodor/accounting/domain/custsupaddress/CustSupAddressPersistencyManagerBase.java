package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.accounting.persistency.custsupaddress.CustsupaddressContainer;
import com.dravodor.accounting.persistency.custsupaddress.ICustsupaddressDao;
import com.dravodor.accounting.persistency.taxdatait.ITaxdataitDao;
import com.dravodor.accounting.persistency.taxdatait.TaxdataitContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads addresses of customers and suppliers from custsupaddress_T, with their Italian tax data
 * from taxdatait_T.
 */
public class CustSupAddressPersistencyManagerBase {

    private static final ICustsupaddressDao dao =
            (ICustsupaddressDao) UtilitiesManager.getBean("custsupaddressDao", ICustsupaddressDao.class);
    private static final ITaxdataitDao daoTaxData =
            (ITaxdataitDao) UtilitiesManager.getBean("taxdataitDao", ITaxdataitDao.class);

    /** The address of that objectid; a missing row is reported as data not found. */
    public static CustSupAddress getCustSupAddress(String objectid) {
        CustsupaddressContainer c = dao.getRowByObjectID(objectid);
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        PostalAddress postal = new PostalAddress(c.name, c.street, c.postalcode, c.town, c.region,
                c.oidcountry == null ? null : CountryPersistencyManager.getCountry(c.oidcountry), c.postofficebox,
                c.postcodepobox);
        TaxdataitContainer[] taxData = daoTaxData.getRows(null, Restrictions.eq("oidcustsupaddr", objectid));
        return new CustSupAddress(c.shortaddress, c.vattaxnumber, c.ectaxnumber,
                c.oidlanguage == null ? null : LanguageManager.getInstance().getLanguage(c.oidlanguage), c.phone, c.fax,
                c.email, c.homepageurl, c.companynumber, postal, taxData.length == 0 ? null : toTaxDataIT(taxData[0]));
    }

    private static TaxDataIT toTaxDataIT(TaxdataitContainer t) {
        PassData passData = t.passdata ? new PassData(t.countryofbirth, t.dateofbirth, t.placeofbirth, t.givenname,
                t.surname, t.gender == null ? null : Gender.valueOf(t.gender)) : null;
        return new TaxDataIT(t.withholdingtaxtype == null ? null : WithholdingTaxType.valueOf(t.withholdingtaxtype),
                t.codicefiscale, t.taxoffice, t.codicecausale, passData);
    }
}
