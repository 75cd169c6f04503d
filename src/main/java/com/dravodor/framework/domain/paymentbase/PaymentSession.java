package com.dravodor.framework.domain.paymentbase;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A payment run: the session its payments belong to.
 */
public abstract class PaymentSession extends PersistentObject {

    protected PaymentSession() {
    }

    protected PaymentSession(String objectid) {
        super(objectid);
    }
}
