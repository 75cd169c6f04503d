/*
 * Row of z4payment_T; oidz4session names the payment's owning session.
 */
package de.dravodor.accounting.persistency.z4payment;

import com.dravodor.base.persistency.dao.Container;

public class Z4paymentContainer extends Container {
    public String oidz4session;
}
