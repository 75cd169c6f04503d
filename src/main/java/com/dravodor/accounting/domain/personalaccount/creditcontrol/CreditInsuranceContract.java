/*
 * A persistent insurance contract carrying a contract number and a retention amount; load
 * delegates to CreditInsuranceContractPersistencyManager, which fills both through setData and
 * records the row stamp.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

/**
 * A contract with a credit insurer (table creditinscontract_T).
 */
public class CreditInsuranceContract extends PersistentObject {

    private String mContractNumber;
    private BigDecimal mRetention;

    CreditInsuranceContract(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        CreditInsuranceContractPersistencyManager.load(this);
    }

    /**
     * Package-private, so only classes in this package can set the values, and both are set at
     * once.
     */
    void setData(String contractNumber, BigDecimal retention) {
        mContractNumber = contractNumber;
        mRetention = retention;
    }

    public String getContractNumber() {
        requireLoaded();
        return mContractNumber;
    }

    public BigDecimal getRetention() {
        requireLoaded();
        return mRetention;
    }
}
