package com.dravodor.accounting.domain.factoringbase;

import com.dravodor.serverbase.mapper.StringMapper;

public class FactoringHelper {

    /** The value trimmed; "." where it is empty, as the export files require a value. */
    public static String checkField(String value) {
        return StringMapper.isNullString(value) ? "." : value.trim();
    }
}
