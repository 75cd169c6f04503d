/*
 * Aggregates one personal account's transfer data: baseData, arrays of agreements, bank addresses,
 * contacts, limits and other sub-records, and single factoring, foreign payment and correspondence
 * address parts.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class PersonalAccount220Struct {
    public PersonalAccount220BaseStruct baseData;
    /**
     * Nothing here creates the arrays, so a reader can find null rather than an empty array.
     */
    public Agreement220Struct[] agreements;
    public BankAddress220Struct[] bankAddresses;
    public Contact195Struct[] contacts;
    public CorporateAccountStruct[] corporateAccounts;
    public FactoringStruct factoring;
    public ForeignPayment195Struct foreignPayment;
    public Limit195Struct[] limits;
    public Note195Struct[] notes;
    public PaymentHolidayStruct[] paymentHolidays;
    public Recipient195Struct[] recipients;
    public Reference195Struct[] references;
    public CorrespondenceAddressStruct correspondenceAddress;
}
