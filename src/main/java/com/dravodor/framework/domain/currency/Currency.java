package com.dravodor.framework.domain.currency;

import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A currency (table currency_T).
 */
public class Currency extends PersistentObject implements ICurrency {

    private String mCode;

    Currency(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        CurrencyPersistencyManager.load(this);
    }

    void setData(String code) {
        mCode = code;
    }

    @Override
    public String getCode() {
        requireLoaded();
        return mCode;
    }
}
