/*
 * The two account types; an account's type selects its category enum.
 */
package com.dravodor.accounting.domain.nominalledger;

public enum AccountType {
    ASSET,
    LIABILITY
}
