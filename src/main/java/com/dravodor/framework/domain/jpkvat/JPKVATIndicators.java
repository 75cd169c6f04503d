/*
 * Answers, for each JPK procedure indicator, whether its marker appears in the wrapped JPKVAT
 * through that object's has. Markers must match whole, so B_SPV and B_SPV_DOSTAWA are independent:
 * a code holding only "B_SPV_DOSTAWA" gives false for isBspv.
 */
package com.dravodor.framework.domain.jpkvat;

/** The procedure indicators of an invoice's JPK VAT data. */
public class JPKVATIndicators {

    private final JPKVAT mJPKVAT;

    /**
     * Package-private; JPKVAT.getIndicators builds a new one on each call.
     */
    JPKVATIndicators(JPKVAT jpkVAT) {
        mJPKVAT = jpkVAT;
    }

    public boolean isSw() {
        return mJPKVAT.has("SW");
    }

    public boolean isEe() {
        return mJPKVAT.has("EE");
    }

    public boolean isTp() {
        return mJPKVAT.has("TP");
    }

    public boolean isTtwnt() {
        return mJPKVAT.has("TT_WNT");
    }

    public boolean isTtd() {
        return mJPKVAT.has("TT_D");
    }

    public boolean isMrt() {
        return mJPKVAT.has("MR_T");
    }

    public boolean isMruz() {
        return mJPKVAT.has("MR_UZ");
    }

    public boolean isI42() {
        return mJPKVAT.has("I_42");
    }

    public boolean isI63() {
        return mJPKVAT.has("I_63");
    }

    public boolean isBspv() {
        return mJPKVAT.has("B_SPV");
    }

    public boolean isBspvDostava() {
        return mJPKVAT.has("B_SPV_DOSTAWA");
    }

    public boolean isBmpvProvicja() {
        return mJPKVAT.has("B_MPV_PROWIZJA");
    }

    public boolean isMpp() {
        return mJPKVAT.has("MPP");
    }
}
