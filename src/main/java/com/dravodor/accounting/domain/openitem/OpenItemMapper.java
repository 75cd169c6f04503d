/*
 * Converts an open item discount stage into the struct used at the interface: percent and
 * settlement date become strings through the server mappers, while the days are copied unchanged.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.openitem.OpenItemDiscountStruct;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

public class OpenItemMapper {

    public static OpenItemDiscountStruct toIdl(OpenItemDiscount discount) {
        OpenItemDiscountStruct result = new OpenItemDiscountStruct();
        result.percentDiscount = BigDecimalMapper.toString(discount.getPercent());
        result.settlementDate = DateMapper.toString(discount.getDate());
        result.days = discount.getDays();
        return result;
    }
}
