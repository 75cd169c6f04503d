package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.framework.domain.country.Country;

/**
 * The EU VAT number of a business partner: its country and number.
 */
public interface IEUVATNumber {

    Country getCountry();

    String getNumber();
}
