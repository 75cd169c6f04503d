package com.dravodor.framework.domain.analysiscode;

/**
 * The analysis code preset for one position of an open item's codes.
 */
public class AnalysisCodePreset {

    private final String mPreset;

    public AnalysisCodePreset(String preset) {
        mPreset = preset;
    }

    public String getPreset() {
        return mPreset;
    }
}
