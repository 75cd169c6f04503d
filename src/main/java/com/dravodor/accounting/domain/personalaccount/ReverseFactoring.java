/*
 * Declares no fields or methods; SupplierData holds an instance of it as given.
 */
package com.dravodor.accounting.domain.personalaccount;

public class ReverseFactoring {
}
