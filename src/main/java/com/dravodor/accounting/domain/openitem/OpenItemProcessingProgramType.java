package com.dravodor.accounting.domain.openitem;

/**
 * The program that processes an open item (column processingprogram, a name), NONE where none does.
 */
public enum OpenItemProcessingProgramType {
    NONE,
    PAYMENT,
    DIRECT_DEBIT,
    DUNNING
}
