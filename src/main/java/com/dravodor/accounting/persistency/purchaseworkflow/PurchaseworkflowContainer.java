/*
 * Holds oidtransaction, an iscurrent flag that defaults to false, and an int workstatus that
 * defaults to 0.
 */
package com.dravodor.accounting.persistency.purchaseworkflow;

import com.dravodor.base.persistency.dao.Container;

public class PurchaseworkflowContainer extends Container {
    public String oidtransaction;
    public boolean iscurrent;
    public int workstatus;
}
