/*
 * Groups DownPaymentRequestStruct entries for one account and currency with their original, open
 * and paid totals as strings, and nothing here checks that the totals match the entries.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class DownPaymentRequestsStruct {
    public String companyID;
    public boolean isCustomer;
    public String personalAccountCode;
    public String controlAccountCode;
    public String processID;
    public DownPaymentRequestStruct[] downPaymentRequests;
    public String currencyID;
    public String originalTotal;
    public String openTotal;
    public String paidTotal;
}
