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
    private int mDecimals;

    Currency(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        CurrencyPersistencyManager.load(this);
    }

    void setData(String code, int decimals) {
        mCode = code;
        mDecimals = decimals;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }

    @Override
    public BigDecimal round(BigDecimal amount) {
        requireLoaded();
        return amount.setScale(mDecimals, RoundingMode.HALF_UP);
    }
}
