package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.serverbase.domain.language.Language;

/**
 * The address of a customer or supplier (table custsupaddress_T).
 */
public class CustSupAddress {

    private final String mShortAddress;
    private final String mVatTaxNumber;
    private final String mEcTaxNumber;
    private final Language mCorrespondenceLanguage;
    private final String mPhone;
    private final String mFax;
    private final String mEMail;
    private final String mHomepageURL;
    private final String mCompanyNumber;
    private final PostalAddress mPostalAddress;
    private final TaxDataIT mTaxDataIT;

    public CustSupAddress(String shortAddress, String vatTaxNumber, String ecTaxNumber, Language correspondenceLanguage, String phone, String fax, String eMail, String homepageURL, String companyNumber, PostalAddress postalAddress, TaxDataIT taxDataIT) {
        mShortAddress = shortAddress;
        mVatTaxNumber = vatTaxNumber;
        mEcTaxNumber = ecTaxNumber;
        mCorrespondenceLanguage = correspondenceLanguage;
        mPhone = phone;
        mFax = fax;
        mEMail = eMail;
        mHomepageURL = homepageURL;
        mCompanyNumber = companyNumber;
        mPostalAddress = postalAddress;
        mTaxDataIT = taxDataIT;
    }

    public String getShortAddress() {
        return mShortAddress;
    }

    public String getVatTaxNumber() {
        return mVatTaxNumber;
    }

    public String getEcTaxNumber() {
        return mEcTaxNumber;
    }

    public Language getCorrespondenceLanguage() {
        return mCorrespondenceLanguage;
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

    public String getCompanyNumber() {
        return mCompanyNumber;
    }

    public PostalAddress getPostalAddress() {
        return mPostalAddress;
    }

    public TaxDataIT getTaxDataIT() {
        return mTaxDataIT;
    }
}
