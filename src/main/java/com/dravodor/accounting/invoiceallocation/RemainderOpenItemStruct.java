/*
 * Pairs a personal account entry open item with an optional tax code and a newCreatedObject flag;
 * each field starts null or false.
 */
package com.dravodor.accounting.invoiceallocation;

import com.dravodor.accounting.nominaltransactionbase.PersonalAccountEntryOpenItemStruct;
import com.dravodor.framework.basictypes.optObjectId;

public final class RemainderOpenItemStruct {
    public optObjectId hasOidTaxCode;
    public PersonalAccountEntryOpenItemStruct personalAccountEntryOpenItem;
    public boolean newCreatedObject;
}
