/*
 * Gender in the pass data; taxdatait_T keeps the constant name, which is read back by valueOf.
 */
package com.dravodor.accounting.domain.custsupaddress;

public enum Gender {
    MALE,
    FEMALE
}
