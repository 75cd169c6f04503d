package com.dravodor.base.persistency.dao;

import java.sql.Timestamp;

/**
 * The base of every row container: the columns objectid, objectts, lastuserid and version.
 * A container's public fields are the further columns of its table, named as the fields.
 */
public class Container {

    private String objectid;
    private Timestamp objectTS;
    private String lastUserid;
    private int version;

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public Timestamp getObjectTS() {
        return objectTS;
    }

    public void setObjectTS(Timestamp objectTS) {
        this.objectTS = objectTS;
    }

    public String getLastUserid() {
        return lastUserid;
    }

    public void setLastUserid(String lastUserid) {
        this.lastUserid = lastUserid;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
