/*
 * Empty class with no fields or methods.
 */
package com.dravodor.accounting.domain.billofexchange;

public class BillOfExchange {
}
