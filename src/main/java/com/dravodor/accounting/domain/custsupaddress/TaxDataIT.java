/*
 * Immutable Italian tax data of a customer or supplier address, built from the first taxdatait_T
 * row of the address when the address is read.
 */
package com.dravodor.accounting.domain.custsupaddress;


/**
 * The Italian tax data of an address (table taxdatait_T).
 */
public class TaxDataIT {

    /**
     * Null where the row stores no withholding type; otherwise the constant of the stored name.
     */
    private final WithholdingTaxType mWithholdingTaxType;
    private final String mCodiceFiscaleOrGuiridice;
    private final String mTaxOffice;
    private final String mCodiceCausale;
    /**
     * Null unless the row's passdata flag is set.
     */
    private final PassData mPassData;

    public TaxDataIT(WithholdingTaxType withholdingTaxType, String codiceFiscaleOrGuiridice, String taxOffice,
            String codiceCausale, PassData passData) {
        mWithholdingTaxType = withholdingTaxType;
        mCodiceFiscaleOrGuiridice = codiceFiscaleOrGuiridice;
        mTaxOffice = taxOffice;
        mCodiceCausale = codiceCausale;
        mPassData = passData;
    }

    public WithholdingTaxType getWithholdingTaxType() {
        return mWithholdingTaxType;
    }

    public String getCodiceFiscaleOrGuiridice() {
        return mCodiceFiscaleOrGuiridice;
    }

    public String getTaxOffice() {
        return mTaxOffice;
    }

    public String getCodiceCausale() {
        return mCodiceCausale;
    }

    public PassData getPassData() {
        return mPassData;
    }
}
