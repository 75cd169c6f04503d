/*
 * Turns a BigDecimal percent into an optPercentValue union, either empty or holding the decimal
 * string made by BigDecimalMapper.
 */
package com.dravodor.framework.basictypes;

import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;

public final class PercentValueMapper {

    private PercentValueMapper() {
    }

    /** No percent for null. */
    public static optPercentValue toOptIdl(BigDecimal percent) {
        optPercentValue result = new optPercentValue();
        if (percent == null) {
            // __default clears the discriminator, so readers see no percent at all rather than an
            // empty string.
            result.__default();
        } else {
            result.percentValue(BigDecimalMapper.toString(percent));
        }
        return result;
    }
}
