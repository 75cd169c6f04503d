package com.dravodor.framework.domain.balance;

import java.math.BigDecimal;

/**
 * The balance of an account: debit minus credit.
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
