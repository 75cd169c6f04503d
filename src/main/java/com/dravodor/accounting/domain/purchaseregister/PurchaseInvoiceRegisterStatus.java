package com.dravodor.accounting.domain.purchaseregister;

import com.dravodor.base.types.enums.PersistentEnum;

/** The status of an open item in the purchase invoice register (openitem_T.purchaseregstatus). */
public enum PurchaseInvoiceRegisterStatus implements PersistentEnum {
    POSTED_WITHOUT_VERIFICATION;

    @Override
    public int persistentValue() {
        return ordinal();
    }
}
