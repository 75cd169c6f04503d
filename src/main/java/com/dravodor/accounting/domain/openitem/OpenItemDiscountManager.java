package com.dravodor.accounting.domain.openitem;

import java.math.BigDecimal;

/**
 * The cash discounts of open items.
 */
public class OpenItemDiscountManager {

    /** The percent of the item's first discount, null where it has none. */
    public static BigDecimal getFirstPercentDiscount(OpenItem openItem) {
        return openItem.row().discount1percent;
    }
}
