package com.dravodor.framework.basictypes;

import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import java.math.BigDecimal;

/** A conversion rate to the transport form, its rate as a decimal string. */
public final class ConversionRateMapper {

    private ConversionRateMapper() {
    }

    /** "" for null. */
    public static String toIdl(ConversionRate rate) {
        return rate == null ? "" : BigDecimalMapper.toString(rate.getRate());
    }

    /** Null for "". */
    public static ConversionRate fromIdl(String rate) {
        BigDecimal value = BigDecimalMapper.toBigDecimal(rate);
        return value == null ? null : new ConversionRate(value);
    }
}
