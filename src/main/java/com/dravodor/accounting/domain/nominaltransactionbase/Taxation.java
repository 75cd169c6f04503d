package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.base.types.enums.PersistentEnum;

/**
 * How tax falls due: when invoiced (target) or when paid (act taxation).
 */
public class Taxation {

    public enum TaxationType implements PersistentEnum {
        TARGET_TAXATION,
        ACT_TAXATION;

        @Override
        public int persistentValue() {
            return ordinal();
        }
    }
}
