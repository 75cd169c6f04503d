/*
 * A currency's values are filled once by setData from CurrencyPersistencyManager, which supplies 2
 * decimals when the column holds Integer.MIN_VALUE; round applies those decimals.
 */
package com.dravodor.framework.domain.currency;

import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A currency (table currency_T).
 */
public class Currency extends PersistentObject implements ICurrency {

    private String mCode;
    private String mImportCode;
    private int mDecimals;

    Currency(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
    }

    void setData(String code, String importCode, int decimals) {
        mCode = code;
        mImportCode = importCode;
        mDecimals = decimals;
    }

    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public String getImportCode() {
        return mImportCode;
    }

    @Override
    public BigDecimal round(BigDecimal amount) {
        // Rounds half up to the currency's decimals: with 2, 1.005 becomes 1.01 and 1.004 becomes
        // 1.00; null stays null.
        return amount == null ? null : amount.setScale(mDecimals, RoundingMode.HALF_UP);
    }
}
