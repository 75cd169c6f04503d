/*
 * Declares no members, so implementing it adds no methods.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

public interface IInvoiceTransaction {
}
