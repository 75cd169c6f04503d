package com.dravodor.accounting.domain.purchaseregister;

public enum PurchaseInvoiceRegisterStatus {
    POSTED_WITHOUT_VERIFICATION
}
