package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * The EU VAT number an entry reports: the EC tax number of its contra one-off address, or else of
 * the address of its contra personal account, with that address's country.
 */
public final class EUVATNumberHelper {

    private EUVATNumberHelper() {
    }

    /** Null where the address has no EC tax number. */
    public static IEUVATNumber getEUVATNumber(NominalLedgerEntry entry) {
        CustSupAddress address = entry.getContraOneOffAddress();
        if (address == null && entry.getContraPersonalAccount() != null) {
            address = entry.getContraPersonalAccount().getAddress();
        }
        if (address == null || StringMapper.isNullString(address.getEcTaxNumber())) {
            return null;
        }
        Country country = address.getPostalAddress() == null ? null : address.getPostalAddress().getCountry();
        return make(country, address.getEcTaxNumber());
    }

    static IEUVATNumber make(Country country, String number) {
        return new IEUVATNumber() {
            @Override
            public Country getCountry() {
                return country;
            }

            @Override
            public String getNumber() {
                return number;
            }
        };
    }
}
