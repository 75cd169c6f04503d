package com.dravodor.accounting.domain.taxcode;

public interface ITaxCode {

    String getCode();

    TaxCodeType getTaxCodeType();

    TaxHandlingType getTaxHandlingType();

    /** Whether the code is for acquisitions within the EU. */
    boolean isEuErwerb();

    boolean isSplitPayment();
}
