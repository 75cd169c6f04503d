/*
 * Stores day and month bounds as four unchecked ints, so an unset bound reads 0.
 */
package com.dravodor.accounting.persistency.persaccfreepay;

import com.dravodor.base.persistency.dao.Container;

public class PersaccfreepayContainer extends Container {
    public String oidpersonalacc;
    public int fromday;
    public int frommonth;
    public int untilday;
    public int untilmonth;
    public String oidtermofpayment;
}
