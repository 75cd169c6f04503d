/*
 * Holds one customer or supplier address of a company as plain fields and has no loading of its
 * own. Addresses read from custsupaddress_T are built read-only by
 * CustSupAddressPersistencyManager, which sets the package-private fields directly. saveImpl hands
 * the object back to that manager, which copies the fields into a new row. New addresses start
 * from the public constructor with only their company set.
 */
package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * An address of customers and suppliers of a company (table custsupaddress_T).
 */
public class CustSupAddress extends PersistentObject implements ICustSupAddress {

    /**
     * Objectid of the owning company; the filter query restricts on it, and save writes it to the
     * oidcompany column.
     */
    String mOidCompany;
    String mShortAddress;
    PostalAddress mPostalAddress;
    String mPhone;
    String mFax;
    String mEMail;
    String mHomepageURL;
    Language mCorrespondenceLanguage;
    String mVatTaxNumber;
    String mEcTaxNumber;
    String mCompanyNumber;
    /**
     * Set only by the manager when it builds an address from a row, taken from the first
     * taxdatait_T row of this address.
     */
    TaxDataIT mTaxDataIT;

    /** A new address of the company. */
    public CustSupAddress(String oidCompany) {
        mOidCompany = oidCompany;
    }

    /**
     * Used by the manager when it builds an address from a stored row; the flag is passed on to
     * PersistentObject.
     */
    CustSupAddress(boolean readOnly) {
        super(readOnly);
    }

    /**
     * Empty because every field is already filled when the manager builds the object from its row.
     */
    @Override
    protected void load() {
    }

    /**
     * Persists through the manager, which fills a new container from the fields and writes it for
     * this object.
     */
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

    @Override
    public PostalAddress getPostalAddress() {
        return mPostalAddress;
    }

    public void setPostalAddress(PostalAddress postalAddress) {
        mPostalAddress = postalAddress;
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

    public String getShortAddress() {
        return mShortAddress;
    }

    /** The short address, as a company's address is named by it. */
    public String getShortName() {
        return getShortAddress();
    }

    public String getPhone() {
        return mPhone;
    }

    public String getFax() {
        return mFax;
    }

    public String getEMail() {
        return mEMail;
    }

    public String getHomepageURL() {
        return mHomepageURL;
    }

    public String getVatTaxNumber() {
        return mVatTaxNumber;
    }

    @Override
    public String getEcTaxNumber() {
        return mEcTaxNumber;
    }

    public String getCompanyNumber() {
        return mCompanyNumber;
    }

    /** The Italian tax data (table taxdatait_T), null where the address has none. */
    public TaxDataIT getTaxDataIT() {
        return mTaxDataIT;
    }
}
