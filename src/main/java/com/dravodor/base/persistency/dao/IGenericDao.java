package com.dravodor.base.persistency.dao;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * The DAO of one table or view; each I<Name>Dao extends it with its container type.
 */
public interface IGenericDao<C extends Container> {

    /** The rows matching filter (null for all), in the given order (null for none). */
    C[] getRows(Order[] order, Criterion filter);

    int getRowCount(Criterion filter);

    /** Null when there is no such row. */
    C getRowByObjectID(String objectid);

    C getInitializedInstance();

    /** Gives the row an objectid where it has none, version 1, the time and the user. */
    C insert(String user, C container);

    /** Writes the row if it still has the container's version, and counts the version up. */
    C update(String user, C container);

    void delete(String user, String objectid, int version);
}
