/*
 * Maps any ICurrency to its transport struct of identity and code; for null the struct keeps
 * objectid "", version 0 and code "".
 */
package com.dravodor.framework.domain.currency;

import com.dravodor.framework.currency.CurrencyStruct;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ObjectMapper;

public final class CurrencyMapper {

    private CurrencyMapper() {
    }

    /** The currency's identity and code; an empty struct for null. */
    public static CurrencyStruct toIdl(ICurrency currency) {
        CurrencyStruct result = new CurrencyStruct();
        if (currency != null) {
            // A null currency code is later copied as null, replacing the initial "".
            result.oidTimestamp = ObjectMapper.toIdl(currency);
            result.code = currency.getCode();
        }
        return result;
    }
}
