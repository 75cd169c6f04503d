package com.dravodor.framework.basictypes;

/** The identity of a stored object: its objectid and version. */
public final class OidTsStruct {
    public String objectid = "";
    public int version;
}
