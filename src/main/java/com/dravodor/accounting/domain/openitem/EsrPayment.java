/*
 * Holds no data. OpenItem creates a new one when its row has an ESR reference.
 */
package com.dravodor.accounting.domain.openitem;

public class EsrPayment {
}
