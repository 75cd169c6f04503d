package com.dravodor.interfaces;

import com.dravodor.serverbase.persistency.IPersistentObject;
import java.math.BigDecimal;

public interface ICurrency extends IPersistentObject {

    /** The amount rounded half up to the currency's decimals. */
    BigDecimal round(BigDecimal amount);
}
