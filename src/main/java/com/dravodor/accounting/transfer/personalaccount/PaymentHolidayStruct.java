/*
 * A day-and-month range whose months use MonthEnum, together with a termsOfPaymentID.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class PaymentHolidayStruct {
    public String fromDay;
    public MonthEnum fromMonth;
    public String untilDay;
    public MonthEnum untilMonth;
    public String termsOfPaymentID;
}
