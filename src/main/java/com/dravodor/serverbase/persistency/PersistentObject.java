package com.dravodor.serverbase.persistency;

import java.sql.Timestamp;

/**
 * The base of the persistent domain objects: identity and version of its row, and whether it is
 * new or still to be loaded by its persistency manager.
 */
public abstract class PersistentObject implements IPersistentObject {

    private String objectid;
    private Timestamp timestamp;
    private String lastuser;
    private int version;
    private boolean isNew;
    private boolean loaded;
    private boolean readOnly;

    /** A new object, not yet in the database. */
    protected PersistentObject() {
        isNew = true;
        loaded = true;
    }

    /** An object that its persistency manager fills from a row. */
    protected PersistentObject(boolean readOnly) {
        this.readOnly = readOnly;
        loaded = true;
    }

    /** A stored object, loaded at its first use. */
    protected PersistentObject(String objectid) {
        this.objectid = objectid;
    }

    protected PersistentObject(String objectid, int version) {
        this(objectid);
        this.version = version;
    }

    /** Reads the object's row through its persistency manager. */
    protected abstract void load();

    protected void requireLoaded() {
        if (!loaded) {
            loaded = true;
            load();
        }
    }

    public boolean isNew() {
        return isNew;
    }

    public String getDomainKey() {
        return getObjectid();
    }

    @Override
    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public String getLastuser() {
        return lastuser;
    }

    public void setLastuser(String lastuser) {
        this.lastuser = lastuser;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
