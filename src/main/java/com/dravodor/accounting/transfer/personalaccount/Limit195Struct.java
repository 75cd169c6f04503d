/*
 * One limit entry in which amount, dates and maxDaysOverdue are strings, while status and type are
 * enums that each have a DEFAULT at ordinal 0.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class Limit195Struct {
    public String amount;
    public String fromDate;
    public String maxDaysOverdue;
    public String note;
    public String refusalReasonID;
    public LimitStatusEnum status;
    public CreditLimitTypeEnum type;
    public String untilDate;
}
