package com.dravodor.framework.basictypes.addresses;

import com.dravodor.framework.domain.country.Country;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.domain.language.Language;

public interface IPostalAddress {

    Country getCountry();

    String getName1();

    /** The address rows (name, street, postal code and town) that are filled, joined by separator. */
    String getFormatedAddressRow(IAccountingCompany company, Language language, String separator);
}
