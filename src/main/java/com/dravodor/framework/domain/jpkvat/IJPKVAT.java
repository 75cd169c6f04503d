package com.dravodor.framework.domain.jpkvat;

/**
 * A JPK VAT kind of an invoice ("Rodzaj podatku VAT"); its code is what the transaction stores.
 */
public interface IJPKVAT {

    String getCode();
}
