/*
 * Builds the OidTsStruct transport identity of a persistent object.
 */
package com.dravodor.serverbase.mapper;

import com.dravodor.framework.basictypes.OidTsStruct;
import com.dravodor.serverbase.persistency.IPersistentObject;
import com.dravodor.serverbase.persistency.PersistentObject;

public final class ObjectMapper {

    private ObjectMapper() {
    }

    /** The object's objectid ("" for a new one) and version. */
    public static OidTsStruct toIdl(IPersistentObject bo) {
        OidTsStruct result = new OidTsStruct();
        result.objectid = StringMapper.toString(bo.getObjectid());
        // Only PersistentObject carries a version, so other IPersistentObject implementations send
        // 0. A null objectid has already become "" through StringMapper.
        result.version = bo instanceof PersistentObject p ? p.getVersion() : 0;
        return result;
    }
}
