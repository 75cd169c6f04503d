package com.dravodor.framework.basictypes;

import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class OptConversionRateMapper {

    private OptConversionRateMapper() {
    }

    /** No rate for null or a rate without value. */
    public static optConversionRate toIdl(ConversionRate rate) {
        return toIdl(rate == null ? null : rate.getRate(), false);
    }

    /** The rate, or its reciprocal where it is given as the divisor. */
    public static optConversionRate toIdl(BigDecimal rate, boolean divisor) {
        optConversionRate result = new optConversionRate();
        if (rate == null) {
            result.__default();
        } else {
            result.conversionRate(BigDecimalMapper.toString(divisor ? BigDecimal.ONE.divide(rate, 9, RoundingMode.HALF_UP) : rate));
        }
        return result;
    }

    /** Null where the union holds no rate. */
    public static ConversionRate fromIdl(optConversionRate rate) {
        return rate.discriminator() ? ConversionRateMapper.fromIdl(rate.conversionRate()) : null;
    }
}
