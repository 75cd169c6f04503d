package com.dravodor.framework.domain.jpkvat;

/**
 * The stored form of a JPK VAT kind: its code, null for none.
 */
public final class JPKVATPersistentUtils {

    private JPKVATPersistentUtils() {
    }

    public static String toPersistentValue(IJPKVAT jpkVAT) {
        return jpkVAT == null ? null : jpkVAT.getCode();
    }

    /** The kind of that stored code, null for none. */
    public static IJPKVAT fromPersistentValue(String code) {
        return code == null ? null : () -> code;
    }
}
