package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * An address of customers and suppliers of a company (table custsupaddress_T).
 */
public class CustSupAddress extends PersistentObject {

    String mOidCompany;
    String mShortAddress;
    PostalAddress mPostalAddress;
    String mPhone;
    String mFax;
    String mEMail;
    String mHomepageURL;
    String mEcTaxNumber;
    Language mCorrespondenceLanguage;

    /** A new address of the company. */
    public CustSupAddress(String oidCompany) {
        mOidCompany = oidCompany;
    }

    CustSupAddress(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
    }

    @Override
    protected void saveImpl() {
        CustSupAddressPersistencyManager.save(this);
    }

    /** The company's first address matching filter (null for any), null where there is none. */
    public static CustSupAddress getCustSupAddressByFilter(String oidCompany, Criterion filter) {
        return CustSupAddressPersistencyManager.getCustSupAddressByFilter(oidCompany, filter);
    }

    public void setShortAddress(String shortAddress) {
        mShortAddress = shortAddress;
    }

    public PostalAddress getPostalAddress() {
        return mPostalAddress;
    }

    public void setPostalAddress(PostalAddress postalAddress) {
        mPostalAddress = postalAddress;
    }

    /** The EU VAT number (EC tax number), null where it has none. */
    public String getEcTaxNumber() {
        return mEcTaxNumber;
    }

    public void setEcTaxNumber(String ecTaxNumber) {
        mEcTaxNumber = ecTaxNumber;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setFax(String fax) {
        mFax = fax;
    }

    public void setEMail(String eMail) {
        mEMail = eMail;
    }

    public void setHomepageURL(String homepageURL) {
        mHomepageURL = homepageURL;
    }

    public Language getCorrespondenceLanguage() {
        return mCorrespondenceLanguage;
    }

    public void setCorrespondenceLanguage(Language correspondenceLanguage) {
        mCorrespondenceLanguage = correspondenceLanguage;
    }
}
