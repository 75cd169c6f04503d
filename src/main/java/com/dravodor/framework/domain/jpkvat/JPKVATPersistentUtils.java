package com.dravodor.framework.domain.jpkvat;

import com.dravodor.serverbase.mapper.StringMapper;

/**
 * The stored form of JPK VAT data: its code, null for none.
 */
public final class JPKVATPersistentUtils {

    private JPKVATPersistentUtils() {
    }

    public static String toPersistentValue(IJPKVAT jpkVAT) {
        return jpkVAT == null ? null : jpkVAT.getCode();
    }

    /** The data of that stored code, null for none. */
    public static IJPKVAT fromPersistentValue(String code) {
        return toJPKVAT(code);
    }

    public static IJPKVAT toJPKVAT(String code) {
        return StringMapper.isNullString(code) ? null : new JPKVAT(code);
    }
}
