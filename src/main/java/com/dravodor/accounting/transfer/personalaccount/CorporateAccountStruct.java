/*
 * Pairs a corporateaccountID with a flag that tells whether it is the head account.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class CorporateAccountStruct {
    public String corporateaccountID;
    public boolean isHeadaccount;
}
