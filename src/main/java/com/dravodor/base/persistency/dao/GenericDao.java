/*
 * One GenericDao per table or view sits behind a dynamic proxy typed as an I...Dao interface. It
 * builds SQL from the table name plus Criterion.toSql and Order.toSql, binds values through
 * Database.prepare, and turns each result row into a container by matching column labels to
 * fields. Writes stamp the container first, and update and delete use the version for optimistic
 * locking. Every write must change exactly one row or it throws. The list of writable columns is
 * computed at the first write and then cached in this instance.
 */
package com.dravodor.base.persistency.dao;

import com.dravodor.base.esb.EsbException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The JDBC DAO of one table (or view) whose rows are containers of one class.
 */
public class GenericDao<C extends Container> implements IGenericDao<C> {

    /**
     * The _T or _V name, fixed at creation and concatenated unquoted into every statement.
     */
    private final String table;
    private final Class<C> containerClass;
    /**
     * Null until the first insert or update, then kept for the life of this DAO.
     */
    private Map<String, Field> tableColumns;

    GenericDao(String table, Class<C> containerClass) {
        this.table = table;
        this.containerClass = containerClass;
    }

    /** The DAO for <name>_T, or the view <name>_V where there is no such table, typed as daoInterface. */
    public static Object create(String name, Class<?> daoInterface) {
        // tableOrView runs a query at creation time, so creating a DAO opens the calling thread's
        // connection and, if this is the first connection, runs the schema.
        GenericDao<?> dao = new GenericDao<>(Database.tableOrView(name), containerClass(daoInterface));
        // Each call on the proxy invokes the GenericDao method with the same signature. This works
        // for the IGenericDao methods, which GenericDao implements.
        return Proxy.newProxyInstance(daoInterface.getClassLoader(), new Class<?>[] {daoInterface},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(dao, args);
                    } catch (InvocationTargetException e) {
                        // Unwrapping means callers see the DAO's own EsbException or other
                        // exception rather than the reflection wrapper.
                        throw e.getCause();
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Container> containerClass(Class<?> daoInterface) {
        // Only direct super-interfaces are searched. For example, ICostcentreDao gives
        // CostcentreContainer, and an interface that reaches IGenericDao only indirectly gets
        // IllegalArgumentException.
        for (Type type : daoInterface.getGenericInterfaces()) {
            if (type instanceof ParameterizedType p && p.getRawType() == IGenericDao.class) {
                return (Class<? extends Container>) p.getActualTypeArguments()[0];
            }
        }
        throw new IllegalArgumentException(daoInterface + " does not extend IGenericDao<container>");
    }

    @Override
    public C[] getRows(Order[] order, Criterion filter) {
        List<Object> values = new ArrayList<>();
        // The where clause is concatenated before the order clause, so the filter adds its bind
        // values to values before prepare binds them in that order.
        List<C> rows = query("SELECT * FROM " + table + where(filter, values) + Order.toSql(order), values);
        @SuppressWarnings("unchecked")
        C[] result = (C[]) Array.newInstance(containerClass, rows.size());
        return rows.toArray(result);
    }

    @Override
    public int getRowCount(Criterion filter) {
        List<Object> values = new ArrayList<>();
        try (PreparedStatement statement = Database.prepare("SELECT COUNT(*) FROM " + table + where(filter, values), values);
                ResultSet rs = statement.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        } catch (SQLException e) {
            throw new EsbException(e);
        }
    }

    @Override
    public C getRowByObjectID(String objectid) {
        // Null when no row matches; if several match, the first one read is returned.
        List<C> rows = query("SELECT * FROM " + table + " WHERE objectid = ?", Collections.singletonList(objectid));
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public C getInitializedInstance() {
        return Database.newContainer(containerClass);
    }

    @Override
    public C insert(String user, C container) {
        // An objectid already set on the container is kept, so callers can choose it in advance.
        if (container.getObjectid() == null) {
            container.setObjectid(UUID.randomUUID().toString());
        }
        // The stamp comes before the values are collected, so the current time, the user and
        // version 1 are written into the row.
        stamp(user, container, 1);
        Map<String, Field> columns = tableColumns();
        List<Object> values = new ArrayList<>();
        for (Field field : columns.values()) {
            values.add(Database.get(field, container));
        }
        // With three table columns this builds "INSERT INTO T (a, b, c) VALUES (?, ?, ?)", with
        // values in the same map order.
        execute("INSERT INTO " + table + " (" + String.join(", ", columns.keySet()) + ") VALUES ("
                + String.join(", ", Collections.nCopies(columns.size(), "?")) + ")", values, container.getObjectid());
        return container;
    }

    @Override
    public C update(String user, C container) {
        // The old version is read before stamp raises it. A container read at version 3 writes
        // version 4 WHERE version = 3, so a row another writer has already moved to 4 matches
        // nothing and execute throws. The container keeps the raised version even when the update
        // fails.
        int version = container.getVersion();
        stamp(user, container, version + 1);
        List<Object> values = new ArrayList<>();
        List<String> assignments = new ArrayList<>();
        for (Map.Entry<String, Field> column : tableColumns().entrySet()) {
            assignments.add(column.getKey() + " = ?");
            values.add(Database.get(column.getValue(), container));
        }
        // Appended after the SET values because the two WHERE placeholders come last in the
        // statement.
        values.add(container.getObjectid());
        values.add(version);
        execute("UPDATE " + table + " SET " + String.join(", ", assignments) + " WHERE objectid = ? AND version = ?",
                values, container.getObjectid());
        return container;
    }

    @Override
    public void delete(String user, String objectid, int version) {
        // A stale version or an already deleted row deletes nothing, and execute then throws.
        execute("DELETE FROM " + table + " WHERE objectid = ? AND version = ?", List.of(objectid, version), objectid);
    }

    /** The container's columns that the table has: a container also read through a view has more fields. */
    private Map<String, Field> tableColumns() {
        if (tableColumns == null) {
            Map<String, Field> columns = Database.columns(containerClass);
            // The query returns no rows but its metadata lists the columns. retainAll drops
            // container fields the table lacks, such as fields filled only through a view, and the
            // map keeps its order.
            try (PreparedStatement statement = Database.prepare("SELECT * FROM " + table + " WHERE 1 = 0", List.of());
                    ResultSet rs = statement.executeQuery()) {
                Set<String> names = new HashSet<>();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    names.add(rs.getMetaData().getColumnLabel(i).toLowerCase(Locale.ROOT));
                }
                columns.keySet().retainAll(names);
            } catch (SQLException e) {
                throw new EsbException(e);
            }
            tableColumns = columns;
        }
        return tableColumns;
    }

    private static void stamp(String user, Container container, int version) {
        container.setObjectTS(new Timestamp(System.currentTimeMillis()));
        container.setLastUserid(user);
        container.setVersion(version);
    }

    /**
     * filter.toSql adds its bind values to values while it builds the text. A null filter adds no
     * WHERE clause.
     */
    private static String where(Criterion filter, List<Object> values) {
        return filter == null ? "" : " WHERE " + filter.toSql(values);
    }

    /** A statement that must change one row: none changed means the row is gone or was changed meanwhile. */
    private void execute(String sql, List<Object> values, String objectid) {
        try (PreparedStatement statement = Database.prepare(sql, values)) {
            // Zero rows and more than one row both fail with the same message, and a SQLException
            // is rethrown as EsbException.
            if (statement.executeUpdate() != 1) {
                throw new EsbException("row " + objectid + " of " + table + " was changed or deleted meanwhile");
            }
        } catch (SQLException e) {
            throw new EsbException(e);
        }
    }

    /** Each row as a container; columns without a field of that name are left out. */
    private List<C> query(String sql, List<Object> values) {
        // Rebuilt on every call. Matching is by lower-cased column label, and fields with no
        // matching column keep their constructor values.
        Map<String, Field> columns = Database.columns(containerClass);
        try (PreparedStatement statement = Database.prepare(sql, values); ResultSet rs = statement.executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            List<C> rows = new ArrayList<>();
            while (rs.next()) {
                C container = Database.newContainer(containerClass);
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    Field field = columns.get(meta.getColumnLabel(i).toLowerCase(Locale.ROOT));
                    if (field != null) {
                        Database.set(field, container, rs.getObject(i));
                    }
                }
                rows.add(container);
            }
            return rows;
        } catch (SQLException e) {
            throw new EsbException(e);
        }
    }
}
