package com.dravodor.framework.domain.currency;

import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A currency (table currency_T).
 */
public class Currency extends PersistentObject implements ICurrency {

    private String mCode;
    private String mImportCode;

    Currency(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        CurrencyPersistencyManager.load(this);
    }

    void setData(String code, String importCode) {
        mCode = code;
        mImportCode = importCode;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }

    public String getImportCode() {
        requireLoaded();
        return mImportCode;
    }
}
