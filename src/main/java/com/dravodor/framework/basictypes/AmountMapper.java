package com.dravodor.framework.basictypes;

import com.dravodor.serverbase.mapper.BigDecimalMapper;
import java.math.BigDecimal;

/** Amounts to the transport form, a plain decimal string. */
public final class AmountMapper {

    private AmountMapper() {
    }

    /** "" for null. */
    public static String toIdl(BigDecimal amount) {
        return BigDecimalMapper.toString(amount);
    }

    /** Null for "". */
    public static BigDecimal fromIdl(String amount) {
        return BigDecimalMapper.toBigDecimal(amount);
    }

    /** No amount for null. */
    public static optAmount toOptIdl(BigDecimal amount) {
        optAmount result = new optAmount();
        if (amount == null) {
            result.__default();
        } else {
            result.amount(BigDecimalMapper.toString(amount));
        }
        return result;
    }
}
