package com.dravodor.serverbase.persistency;

import com.dravodor.base.persistency.dao.Container;
import com.dravodor.base.persistency.dao.IGenericDao;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class PersistentObjectUtils {

    private PersistentObjectUtils() {
    }

    /** The objectid to store for a reference: null for none. */
    public static String getObjectidForContainer(IPersistentObject object) {
        return object == null ? null : object.getObjectid();
    }

    /** The objectid for a transport struct: "" for none. */
    public static String getObjectidForIDLMapper(IPersistentObject object) {
        return object == null ? "" : object.getObjectid();
    }

    public static String[] getObjectIdsArray(IPersistentObject[] objects) {
        String[] result = new String[objects.length];
        for (int i = 0; i < objects.length; i++) {
            result[i] = objects[i].getObjectid();
        }
        return result;
    }

    /** Both null, or both with the same objectid. */
    public static boolean haveEqualObjectids(IPersistentObject a, IPersistentObject b) {
        return a == null || b == null ? a == b : Objects.equals(a.getObjectid(), b.getObjectid());
    }

    /** The same objects in the same order: each pair the same instance or the same stored row. */
    public static boolean equalDetailObjects(PersistentObject[] a, PersistentObject[] b) {
        int length = a == null ? 0 : a.length;
        if (length != (b == null ? 0 : b.length)) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a[i] != b[i] && (a[i].getObjectid() == null || !haveEqualObjectids(a[i], b[i]))) {
                return false;
            }
        }
        return true;
    }

    /** The row of that objectid; a missing row is reported as data not found. */
    public static <C extends Container> C readRow(IGenericDao<C> dao, String objectid) {
        C row = dao.getRowByObjectID(objectid);
        if (row == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        return row;
    }

    /** Inserts the row of a new object or updates its row, and takes the row's identity and version. */
    public static <C extends Container> void writeRow(IGenericDao<C> dao, PersistentObject object, C row) {
        row.setObjectid(object.getObjectid());
        row.setVersion(object.getVersion());
        String user = SessionContext.getInstance().getSession().getUserCode();
        takeRowStamp(object, object.isNew() ? dao.insert(user, row) : dao.update(user, row));
    }

    /** Objectid, time, user and version of the row. */
    public static void takeRowStamp(PersistentObject object, Container row) {
        object.setObjectid(row.getObjectid());
        object.setTimestamp(row.getObjectTS());
        object.setLastuser(row.getLastUserid());
        object.setVersion(row.getVersion());
    }

    /** The row of object's objectid, whose stamp the object takes; a missing row is reported as data not found. */
    public static <C extends Container> C readRow(IGenericDao<C> dao, PersistentObject object) {
        C row = readRow(dao, object.getObjectid());
        takeRowStamp(object, row);
        return row;
    }

    /**
     * The new detail objects as a list; each stored old one that is not among them (the same
     * instance or objectid) is enlisted to be deleted. Null stands for none.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> removeUnusedObjects(PersistentObject[] oldObjects, PersistentObject[] newObjects) {
        List<PersistentObject> result = newObjects == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(newObjects));
        for (PersistentObject old : oldObjects == null ? new PersistentObject[0] : oldObjects) {
            boolean used = false;
            for (PersistentObject object : result) {
                used |= object == old || (old.getObjectid() != null && old.getObjectid().equals(object.getObjectid()));
            }
            if (!used && !old.isNew()) {
                old.destroy();
            }
        }
        return (List<T>) result;
    }
}
