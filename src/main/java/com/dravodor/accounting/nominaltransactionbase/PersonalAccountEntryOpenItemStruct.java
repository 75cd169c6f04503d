package com.dravodor.accounting.nominaltransactionbase;

import com.dravodor.accounting.custsupaddress.optCustSupAddress;
import com.dravodor.accounting.invoiceorcreditnotetransaction.OpenItemDataStruct;

/** The open item data of a personal account entry as the client enters it. */
public final class PersonalAccountEntryOpenItemStruct {
    public optCustSupAddress oneOffAddress = new optCustSupAddress();
    public String[] analcodes = new String[0];
    public String withholdToDate = "";
    public String invoiceValueDate = "";
    public OpenItemDataStruct firstOpenItem = new OpenItemDataStruct();
    public PersonalAccountTypeUnion personalAccountType = new PersonalAccountTypeUnion();
}
