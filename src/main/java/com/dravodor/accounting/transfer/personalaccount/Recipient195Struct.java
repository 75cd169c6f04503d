/*
 * A recipient entry that ties an event type to a dispatch type and address, valid between two date
 * strings.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class Recipient195Struct {
    public String dispatchAddress;
    public DispatchTypeEnum dispatchType;
    public RecipientEventEnum eventType;
    public String letterTextID;
    public String name;
    public String note;
    public String validFrom;
    public String validUntil;
}
