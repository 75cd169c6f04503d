package com.dravodor.framework.basictypes.addresses;

import com.dravodor.framework.domain.country.Country;

public interface IPostalAddress {

    Country getCountry();
}
