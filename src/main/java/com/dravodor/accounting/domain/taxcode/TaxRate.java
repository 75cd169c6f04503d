package com.dravodor.accounting.domain.taxcode;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

/**
 * A rate of a tax code in percent (table taxrate_T).
 */
public class TaxRate extends PersistentObject {

    private BigDecimal mRate;

    TaxRate(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        TaxRatePersistencyManager.load(this);
    }

    void setData(BigDecimal rate) {
        mRate = rate;
    }

    public BigDecimal getRate() {
        requireLoaded();
        return mRate;
    }
}
