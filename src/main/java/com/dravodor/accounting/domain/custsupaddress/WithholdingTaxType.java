/*
 * Kind of withholding tax in taxdatait_T, stored by constant name and read back by valueOf.
 */
package com.dravodor.accounting.domain.custsupaddress;

public enum WithholdingTaxType {
    NONE,
    PROFESSIONAL,
    AGENT,
    CONDOMINIUM
}
