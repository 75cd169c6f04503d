/*
 * Converts customer and supplier addresses between the domain object and the optional IDL union
 * that carries a CustSupAddressStruct.
 */
package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.accounting.custsupaddress.CustSupAddressStruct;
import com.dravodor.accounting.custsupaddress.optCustSupAddress;
import com.dravodor.framework.basictypes.addresses.PostalAddressMapper;
import com.dravodor.serverbase.mapper.StringMapper;

public class CustSupAddressMapper {

    /** Null for an empty union; the stored address of its objectid, or a new address of the company. */
    public static CustSupAddress fromOptIdl(optCustSupAddress address, String oidCompany) {
        // A struct with an objectid is resolved to the stored address, and the struct's short
        // address and postal address are ignored. Without an objectid, a new unsaved address of
        // oidCompany is built from those two fields alone.
        if (!address.discriminator()) {
            return null;
        }
        CustSupAddressStruct struct = address.address();
        if (!StringMapper.isNullString(struct.objectid)) {
            return CustSupAddressPersistencyManager.getCustSupAddress(struct.objectid);
        }
        CustSupAddress result = new CustSupAddress(oidCompany);
        result.setShortAddress(struct.shortAddress);
        result.setPostalAddress(PostalAddressMapper.fromIdl(struct.postalAddress));
        return result;
    }

    public static optCustSupAddress toOptIdl(CustSupAddress address) {
        optCustSupAddress result = new optCustSupAddress();
        // A null address becomes the empty union through __default(). Otherwise postalAddress
        // stays unset in the struct where the address has none.
        if (address == null) {
            result.__default();
        } else {
            CustSupAddressStruct struct = new CustSupAddressStruct();
            struct.objectid = StringMapper.toString(address.getObjectid());
            struct.shortAddress = StringMapper.toString(address.getShortAddress());
            if (address.getPostalAddress() != null) {
                struct.postalAddress = PostalAddressMapper.toIdl(address.getPostalAddress());
            }
            result.address(struct);
        }
        return result;
    }
}
