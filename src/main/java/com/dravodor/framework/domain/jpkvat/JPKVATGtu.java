/*
 * Answers, for each code GTU_01 to GTU_13, whether that marker appears in the wrapped JPKVAT by
 * calling its package-private has. JPKVAT trims and upper-cases each marker when it is built, so a
 * code such as "fp; gtu_01" still gives true for isGtu01.
 */
package com.dravodor.framework.domain.jpkvat;

/** The GTU codes (groups of goods and services) of an invoice's JPK VAT data. */
public class JPKVATGtu {

    private final JPKVAT mJPKVAT;

    /**
     * Package-private, so only this package creates instances; JPKVAT.getGtu builds a new one on
     * each call.
     */
    JPKVATGtu(JPKVAT jpkVAT) {
        mJPKVAT = jpkVAT;
    }

    public boolean isGtu01() {
        return mJPKVAT.has("GTU_01");
    }

    public boolean isGtu02() {
        return mJPKVAT.has("GTU_02");
    }

    public boolean isGtu03() {
        return mJPKVAT.has("GTU_03");
    }

    public boolean isGtu04() {
        return mJPKVAT.has("GTU_04");
    }

    public boolean isGtu05() {
        return mJPKVAT.has("GTU_05");
    }

    public boolean isGtu06() {
        return mJPKVAT.has("GTU_06");
    }

    public boolean isGtu07() {
        return mJPKVAT.has("GTU_07");
    }

    public boolean isGtu08() {
        return mJPKVAT.has("GTU_08");
    }

    public boolean isGtu09() {
        return mJPKVAT.has("GTU_09");
    }

    public boolean isGtu10() {
        return mJPKVAT.has("GTU_10");
    }

    public boolean isGtu11() {
        return mJPKVAT.has("GTU_11");
    }

    public boolean isGtu12() {
        return mJPKVAT.has("GTU_12");
    }

    public boolean isGtu13() {
        return mJPKVAT.has("GTU_13");
    }
}
