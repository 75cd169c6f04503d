package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.BalancedOpenItemsEnum;

public final class BalancedOpenItemsMapper {

    public static BalancedOpenItemsEnum toBalancedOpenItems(int value) {
        return BalancedOpenItemsEnum.values()[value];
    }

    public static int toInt(BalancedOpenItemsEnum value) {
        return value.value();
    }

    private BalancedOpenItemsMapper() {
    }
}
