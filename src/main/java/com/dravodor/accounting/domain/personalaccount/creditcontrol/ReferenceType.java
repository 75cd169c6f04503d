/*
 * Kinds of source that a credit reference can come from.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

public enum ReferenceType {
    BANK,
    CREDIT_AGENCY,
    SUPPLIER,
    OTHER
}
