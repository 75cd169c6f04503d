package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * An address of a customer, supplier or company (table custsupaddress_T).
 */
public class CustSupAddress extends PersistentObject implements ICustSupAddress {

    private String mShortName;
    private PostalAddress mPostalAddress;
    private String mVatTaxNumber;
    private String mEcTaxNumber;

    CustSupAddress(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        CustSupAddressPersistencyManagerBase.load(this);
    }

    void setData(String shortName, PostalAddress postalAddress, String vatTaxNumber, String ecTaxNumber) {
        mShortName = shortName;
        mPostalAddress = postalAddress;
        mVatTaxNumber = vatTaxNumber;
        mEcTaxNumber = ecTaxNumber;
    }

    public String getShortName() {
        requireLoaded();
        return mShortName;
    }

    @Override
    public IPostalAddress getPostalAddress() {
        requireLoaded();
        return mPostalAddress;
    }

    public String getVatTaxNumber() {
        requireLoaded();
        return mVatTaxNumber;
    }

    @Override
    public String getEcTaxNumber() {
        requireLoaded();
        return mEcTaxNumber;
    }
}
