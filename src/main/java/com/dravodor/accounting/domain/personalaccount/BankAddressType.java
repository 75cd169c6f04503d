/*
 * One constant, BANK_ADDRESS, so a value is it or null.
 */
package com.dravodor.accounting.domain.personalaccount;

public enum BankAddressType {
    BANK_ADDRESS
}
