package com.dravodor.accounting.domain.taxcode;

import com.dravodor.framework.domain.company.JurisdictionType;

public interface ITaxCode {

    String getCode();

    TaxCodeType getTaxCodeType();

    TaxHandlingType getTaxHandlingType();

    /** Whether the code is for acquisitions within the EU. */
    boolean isEuErwerb();

    boolean isSplitPayment();

    JurisdictionType getJurisdictionType();

    boolean isConfirmation();
}
