package com.dravodor.framework.domain.balance;

import java.math.BigDecimal;

/**
 * A balance summed over the balance rows of an account.
 */
public class BalanceSum {

    private final BigDecimal mBalance;

    public BalanceSum(BigDecimal balance) {
        mBalance = balance;
    }

    public BigDecimal getBalance() {
        return mBalance;
    }
}
