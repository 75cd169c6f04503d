/*
 * Category names accepted from nlitem_T when the account type is ASSET.
 */
package com.dravodor.accounting.domain.nominalledger;

public enum AssetCategory {
    EARNEDPREPAYMENT,
    FIXEDASSET_EARNEDPREPAYMENT,
    INPUTTAX
}
