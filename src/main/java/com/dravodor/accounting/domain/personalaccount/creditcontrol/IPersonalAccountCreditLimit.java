/*
 * The amount and day limits shared by credit limit implementations, here
 * PersonalAccountCreditLimit.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import java.math.BigDecimal;

public interface IPersonalAccountCreditLimit {

    BigDecimal getLimitAmount();

    int getMaximumDaysOverdue();
}
