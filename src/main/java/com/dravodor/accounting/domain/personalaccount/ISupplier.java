/*
 * One method: the TaxCode that getRitenutaTaxCode gives.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.taxcode.TaxCode;

public interface ISupplier {

    TaxCode getRitenutaTaxCode();
}
