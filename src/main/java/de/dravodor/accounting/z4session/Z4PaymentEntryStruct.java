/*
 * Flat transfer form of a payment entry. References appear as object id strings, dates as strings
 * and amounts as optAmount. Every String and struct field starts at an empty value rather than
 * null, but the four enum fields start as null until they are set.
 */
package de.dravodor.accounting.z4session;

import com.dravodor.accounting.documenttype.DocumentCategoryEnum;
import com.dravodor.accounting.nominaltransactionbase.TransactionTypeEnum;
import com.dravodor.accounting.openitem.OpenItemTypeEnum;
import com.dravodor.framework.basictypes.OidTsStruct;
import com.dravodor.framework.basictypes.optAmount;
import com.dravodor.framework.country.CountryShortStruct;
import com.dravodor.framework.currency.CurrencyStruct;

public final class Z4PaymentEntryStruct {
    public OidTsStruct oidTs = new OidTsStruct();
    public String oidServiceType = "";
    public String oidNLAccountCompanySetting = "";
    public String oidNLEntry = "";
    public String nlAccountShort = "";
    public String nlAccountCode = "";
    public String referenceNumber = "";
    public Z4PaymentEntryTypeEnum entryType;
    public TransactionTypeEnum transactionType;
    public OpenItemTypeEnum openItemType;
    public DocumentCategoryEnum documentCategory;
    public String transactionDate = "";
    public String allocationDate = "";
    public CountryShortStruct country = new CountryShortStruct();
    public String description = "";
    public String note = "";
    public CurrencyStruct enteredCurrency = new CurrencyStruct();
    public optAmount enteredAmount = new optAmount();
    public optAmount baseAmount = new optAmount();
    public optAmount openAmount = new optAmount();
    public optAmount openBaseAmount = new optAmount();
    public optAmount reportedAmount = new optAmount();
    /**
     * A short, unlike the domain entry's int, so it holds only values from -32768 to 32767.
     */
    public short sortNumber;
    public String taxCode = "";
}
