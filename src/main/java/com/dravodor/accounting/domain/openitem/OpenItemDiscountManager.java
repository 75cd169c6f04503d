package com.dravodor.accounting.domain.openitem;

import com.dravodor.base.types.date.DateHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/** The discount an open item grants when paid on a date. */
public class OpenItemDiscountManager {

    /** The percent of the first stage whose date is not before date; null where none is left or date is missing. */
    public static BigDecimal getPercentDiscount(OpenItem openItem, Date date) {
        if (date == null) {
            return null;
        }
        for (OpenItemDiscount discount : new OpenItemDiscount[] {openItem.getDiscount1(), openItem.getDiscount2(), openItem.getDiscount3()}) {
            if (discount != null && discount.getDate() != null && !DateHelper.before(discount.getDate(), date)) {
                return discount.getPercent();
            }
        }
        return null;
    }

    /**
     * The percent of the whole original amount that the discount on date comes to: the stage's
     * percent of the discountable part, e.g. 2 % of 800 discountable out of 1000 is 1.6 %.
     */
    public static BigDecimal calculatePercentDiscount(OpenItem openItem, Date date) {
        BigDecimal percent = getPercentDiscount(openItem, date);
        BigDecimal discountable = openItem.getDiscountableAmount();
        BigDecimal original = openItem.getOriginalAmount();
        if (percent == null || discountable == null || original == null || original.signum() == 0) {
            return percent;
        }
        return percent.multiply(discountable).divide(original, 4, RoundingMode.HALF_UP);
    }

    /** The percent of the item's first discount, null where it has none. */
    public static BigDecimal getFirstPercentDiscount(OpenItem openItem) {
        return openItem.row().discount1percent;
    }
}
