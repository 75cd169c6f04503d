/*
 * One down payment request, with its dates and its original, paid and open amounts all held as
 * strings.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class DownPaymentRequestStruct {
    public String documentDate;
    public String dueDate;
    public String valueDate;
    public String referenceNumber;
    public String openAmount;
    public String originalAmount;
    public String paidAmount;
}
