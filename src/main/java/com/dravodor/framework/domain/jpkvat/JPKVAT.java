package com.dravodor.framework.domain.jpkvat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * JPK VAT data read from its code: markers separated by ";", e.g. "FP;GTU_01;MPP". A marker is a
 * document type (RO, WEW, FP, MK, VAT_RR), a GTU code (GTU_01 to GTU_13), a procedure indicator as
 * the JPK names it (SW, EE, TP, TT_WNT, TT_D, MR_T, MR_UZ, I_42, I_63, B_SPV, B_SPV_DOSTAWA,
 * B_MPV_PROWIZJA, MPP) or KOREKTA for a correction of the tax base.
 */
public class JPKVAT implements IJPKVAT {

    private final String mCode;
    private final Set<String> mMarkers = new HashSet<>();

    public JPKVAT(String code) {
        mCode = code;
        for (String marker : code.split(";")) {
            mMarkers.add(marker.trim().toUpperCase());
        }
    }

    boolean has(String marker) {
        return mMarkers.contains(marker);
    }

    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public JPKVATDocumentType getDocumentType() {
        return Arrays.stream(JPKVATDocumentType.values()).filter(type -> has(type.name())).findFirst()
                .orElse(JPKVATDocumentType.NONE);
    }

    @Override
    public JPKVATGtu getGtu() {
        return new JPKVATGtu(this);
    }

    @Override
    public JPKVATIndicators getIndicators() {
        return new JPKVATIndicators(this);
    }

    @Override
    public boolean isTaxCorrection() {
        return has("KOREKTA");
    }
}
