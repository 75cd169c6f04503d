package com.dravodor.serverbase.mapper;

import com.dravodor.framework.basictypes.OidTsStruct;

public final class IDLStructHelper {

    /** The identity of no object: empty objectid, version 0. */
    public static final OidTsStruct EMPTY_OBJECT = new OidTsStruct();

    private IDLStructHelper() {
    }
}
