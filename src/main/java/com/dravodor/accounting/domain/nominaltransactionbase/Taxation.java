package com.dravodor.accounting.domain.nominaltransactionbase;

import com.branerix.igf.core.util.PersistableEnum;

/**
 * How tax falls due: when invoiced (target) or when paid (act taxation).
 */
public class Taxation {

    public enum TaxationType implements PersistableEnum {
        TARGET_TAXATION,
        ACT_TAXATION;

        @Override
        public int persistentValue() {
            return ordinal();
        }
    }
}
