package com.dravodor.accounting.domain.taxcode;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.IPersistentObject;

import java.math.BigDecimal;

public interface ITaxRate extends IPersistentObject {

    ITaxCode getTaxCode();

    String getDescription(Language language);

    BigDecimal getRate();

    /** Whether tax at this rate is due when paid (act taxation). */
    boolean getIsActTaxation();
}
