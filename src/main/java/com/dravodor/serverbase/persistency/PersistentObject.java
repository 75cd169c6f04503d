package com.dravodor.serverbase.persistency;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.service.ServiceContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;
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
    private boolean destroyed;
    private boolean firstExecute;
    private boolean lastExecute;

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

    /** Reads the object's row again; what was changed and not saved is dropped. */
    public void reload() {
        loaded = false;
        requireLoaded();
    }

    /** Marks the object as one that is only read. */
    public void makeReadOnly() {
        readOnly = true;
    }

    /** Enlists the object, loaded, in the current service to be checked and saved at its flush. */
    public void makeSaveable() {
        requireLoaded();
        currentContext().enlist(this);
    }

    /** Enlists the object in the current service to be deleted at its flush. */
    public void destroy() {
        destroyed = true;
        currentContext().enlist(this);
    }

    private static ServiceContext currentContext() {
        ServiceContext context = ServiceContext.getCurrent();
        if (context == null) {
            throw ExceptionMapper.makeApplicationException("no service open to save in");
        }
        return context;
    }

    /** Has firstExecuteImpl run at the next flush of this object. */
    protected void registerForFirstExecute() {
        firstExecute = true;
    }

    /** Has lastExecuteImpl run at the end of this object's flush. */
    protected void registerForLastExecute() {
        lastExecute = true;
    }

    /** The flush of this object in its service: firstExecuteImpl, check and saveImpl or destroyImpl, lastExecuteImpl. */
    public void execute() throws BusinessDomainException {
        if (firstExecute) {
            firstExecute = false;
            firstExecuteImpl();
        }
        if (destroyed) {
            destroyImpl();
        } else {
            check();
            saveImpl();
            isNew = false;
        }
        if (lastExecute) {
            lastExecute = false;
            lastExecuteImpl();
        }
    }

    protected void firstExecuteImpl() throws BusinessDomainException {
    }

    protected void check() throws BusinessDomainException {
    }

    protected void saveImpl() {
    }

    protected void destroyImpl() throws BusinessDomainException {
    }

    protected void lastExecuteImpl() throws BusinessDomainException {
    }

    /** The same object, or one of the same class with the same objectid. */
    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && other.getClass() == getClass() && objectid != null
                && objectid.equals(((PersistentObject) other).objectid));
    }

    @Override
    public int hashCode() {
        return objectid == null ? System.identityHashCode(this) : objectid.hashCode();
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

    public boolean hasObjectid() {
        return objectid != null;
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
