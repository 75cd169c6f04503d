package com.dravodor.framework.domain.jpkvat;

/** The JPK document type of an invoice; NONE where its code names none. */
public enum JPKVATDocumentType {
    NONE,
    RO,
    WEW,
    FP,
    MK,
    VAT_RR
}
