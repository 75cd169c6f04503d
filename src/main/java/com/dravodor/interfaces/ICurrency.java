package com.dravodor.interfaces;

import com.dravodor.serverbase.persistency.IPersistentObject;

import java.math.BigDecimal;

public interface ICurrency extends IPersistentObject {

    String getCode();

    String getImportCode();

    /** The amount rounded to the currency's decimals. */
    BigDecimal round(BigDecimal amount);
}
