/*
 * Converts between a BigDecimal amount and the optAmount union, reading the union's amount string
 * only when its discriminator is set.
 */
package com.dravodor.framework.basictypes;

import com.dravodor.serverbase.mapper.BigDecimalMapper;
import java.math.BigDecimal;

public final class OptAmountMapper {

    private OptAmountMapper() {
    }

    public static optAmount toIdl(BigDecimal amount) {
        return AmountMapper.toOptIdl(amount);
    }

    /** Null where the union holds no amount. */
    public static BigDecimal fromIdl(optAmount amount) {
        // The argument must not be null, since its discriminator is read before anything else.
        return amount.discriminator() ? BigDecimalMapper.toBigDecimal(amount.amount()) : null;
    }
}
