/*
 * The postal address and the EC and VAT tax numbers of an address, all of which CustSupAddress
 * implements.
 */
package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.framework.basictypes.addresses.IPostalAddress;

public interface ICustSupAddress {

    IPostalAddress getPostalAddress();

    String getEcTaxNumber();

    String getVatTaxNumber();
}
