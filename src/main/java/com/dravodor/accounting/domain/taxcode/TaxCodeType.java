/*
 * Input or output tax, stored by constant name. TaxCodeManager picks its text for a type by
 * ordinal.
 */
package com.dravodor.accounting.domain.taxcode;

public enum TaxCodeType {
    INPUT,
    OUTPUT
}
