/*
 * Copies the one-off address of a transferred open item onto a customer or supplier address. When
 * required, it checks the mandatory fields, and it resolves the country by import code, using the
 * company's country if none is given.
 */
package com.dravodor.transfer.domain.accounting.address;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.transfer.base.TransferExceptionMapper;
import com.dravodor.transfer.base.TransferHelper;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferOpenItem;

/**
 * Fills addresses from transferred data.
 */
public class AddressMapper {

    /**
     * Short address and postal address of the transferred open item; without a country the
     * company's. Where required, short address, name and town must be given.
     */
    public static void fillCustSupAddress(TransferOpenItem openItem, CustSupAddress address, AccountingCompany company, boolean required)
            throws BusinessDomainException {
        // The checks run in the order short address, name, town, so only the first missing field
        // is reported.
        if (required) {
            if (TransferHelper.isDefaultOrEmpty(openItem.getShortAddress())) {
                throw TransferExceptionMapper.makeNoShortAddressSpecifiedDomainException();
            }
            if (TransferHelper.isDefaultOrEmpty(openItem.getName())) {
                throw TransferExceptionMapper.makeNoNameSpecifiedDomainException();
            }
            if (TransferHelper.isDefaultOrEmpty(openItem.getTown())) {
                throw TransferExceptionMapper.makeNoTownSpecifiedDomainException();
            }
        }
        // The company's country is the fallback, and only a non-null, non-empty code causes a
        // lookup. An unknown code fails instead of falling back: "" keeps the company country,
        // while an unknown code XX throws country-not-found with XX as detail.
        Country country = company.getCountry();
        if (!TransferHelper.isDefault(openItem.getCountry())) {
            country = CountryPersistencyManager.getCountryByImportCodeWithCache(openItem.getCountry());
            if (country == null) {
                throw TransferExceptionMapper.makeCountryNotFoundDomainException(openItem.getCountry());
            }
        }
        // The fields are copied even when not required, so missing values pass through as given;
        // the three unused postal address parts are left null.
        address.setShortAddress(openItem.getShortAddress());
        address.setPostalAddress(new PostalAddress(openItem.getName(), openItem.getStreet(), openItem.getPostcode(), openItem.getTown(),
                null, null, null, country));
    }
}
