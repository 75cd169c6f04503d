/*
 * Opens one JDBC connection per thread from the db.* settings and runs the schema script once per
 * process, on whichever connection opens first. It also binds values to prepared statements in
 * their stored form and reads and writes container fields by reflection, converting back from the
 * stored form. GenericDao builds all its SQL on these helpers, and tableOrView decides whether a
 * DAO reads a table or a view. State is shared through the thread-local connection and the static
 * schemaRun flag.
 */
package com.dravodor.base.persistency.dao;

import com.dravodor.base.configuration.Settings;
import com.dravodor.base.esb.EsbException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The database of the settings db.url, db.user and db.password; one connection per thread, and
 * schema.sql run on the first connection. Row values: booleans as "T"/"F", an int column's NULL
 * as Integer.MIN_VALUE.
 */
public final class Database {

    /**
     * Used when db.url is unset: an H2 in-memory database kept open while the JVM runs, with
     * VALUE, YEAR, MONTH and KEY usable as plain column names.
     */
    private static final String DEFAULT_URL = "jdbc:h2:mem:accounting;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE,YEAR,MONTH,KEY";

    /**
     * Each thread has its own connection, so setAutoCommit(false) on one thread starts a
     * transaction that other threads' writes are not part of.
     */
    private static final ThreadLocal<Connection> CONNECTION = new ThreadLocal<>();
    /**
     * Read and written only under runSchema's class lock, and set only after the script succeeded,
     * so a failed script is tried again by the next new connection.
     */
    private static boolean schemaRun;

    private Database() {
    }

    public static Connection getConnection() {
        try {
            Connection connection = CONNECTION.get();
            // A closed connection is replaced. The schema runs before the connection is stored, so
            // if the script throws, nothing is stored and the next call opens a fresh connection.
            if (connection == null || connection.isClosed()) {
                connection = DriverManager.getConnection(Settings.get("db.url", DEFAULT_URL),
                        Settings.get("db.user", "sa"), Settings.get("db.password", ""));
                runSchema(connection);
                CONNECTION.set(connection);
            }
            return connection;
        } catch (SQLException e) {
            throw new EsbException(e);
        }
    }

    /**
     * Synchronized so that two threads opening their first connections at the same moment cannot
     * both run the script.
     */
    private static synchronized void runSchema(Connection connection) throws SQLException {
        if (!schemaRun) {
            try (Statement statement = connection.createStatement()) {
                statement.execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
            }
            schemaRun = true;
        }
    }

    /** name_T where that table exists, else the view name_V. */
    static String tableOrView(String name) {
        // Locale.ROOT keeps upper-casing independent of the default locale. For example,
        // "costcentre" becomes "COSTCENTRE_T", which is compared exactly against TABLE_NAME.
        String table = name.toUpperCase(Locale.ROOT) + "_T";
        try (PreparedStatement statement = prepare(
                "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = ?", List.of(table));
                ResultSet rs = statement.executeQuery()) {
            // COUNT(*) always returns one row. When it is zero, the _V name is returned without
            // checking that such a view exists, so a missing view only fails at the first query.
            rs.next();
            return rs.getInt(1) > 0 ? table : name.toUpperCase(Locale.ROOT) + "_V";
        } catch (SQLException e) {
            throw new EsbException(e);
        }
    }

    /**
     * Values bind in list order to placeholders 1, 2 and so on, each passed through toJdbc. The
     * caller must close the statement, while the thread's connection stays open.
     */
    public static PreparedStatement prepare(String sql, List<Object> values) throws SQLException {
        PreparedStatement statement = getConnection().prepareStatement(sql);
        for (int i = 0; i < values.size(); i++) {
            statement.setObject(i + 1, toJdbc(values.get(i)));
        }
        return statement;
    }

    /**
     * Boolean true becomes "T" and false becomes "F". Integer.MIN_VALUE becomes SQL NULL, the
     * reverse of set. A plain java.util.Date becomes a Timestamp with the same milliseconds.
     * Timestamp, java.sql.Date, null and all other values pass through unchanged.
     */
    private static Object toJdbc(Object value) {
        if (value instanceof Boolean b) {
            return b ? "T" : "F";
        }
        if (value instanceof Integer i && i == Integer.MIN_VALUE) {
            return null;
        }
        if (value instanceof Date d && !(value instanceof Timestamp) && !(value instanceof java.sql.Date)) {
            return new Timestamp(d.getTime());
        }
        return value;
    }

    /** The columns of a container class, by lower-case name: the base columns, then its public fields. */
    public static Map<String, Field> columns(Class<?> containerClass) {
        // Insertion order matters because insert lists columns and values in this order. A
        // subclass field whose lower-case name equals a base field's replaces that entry but keeps
        // its position.
        Map<String, Field> columns = new LinkedHashMap<>();
        for (Field field : Container.class.getDeclaredFields()) {
            field.setAccessible(true);
            columns.put(field.getName().toLowerCase(Locale.ROOT), field);
        }
        // getFields returns only public fields, inherited ones included. Static fields are skipped
        // because they hold no row value.
        for (Field field : containerClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                columns.put(field.getName().toLowerCase(Locale.ROOT), field);
            }
        }
        return columns;
    }

    /**
     * The class needs a no-argument constructor that reflection can call; any reflective failure
     * is rethrown as EsbException.
     */
    public static <C> C newContainer(Class<C> containerClass) {
        try {
            return containerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new EsbException(e);
        }
    }

    static Object get(Field field, Object container) {
        try {
            return field.get(container);
        } catch (IllegalAccessException e) {
            throw new EsbException(e);
        }
    }

    /**
     * Primitive types are handled before the null check because they cannot hold null. For
     * boolean, only "T" gives true. For int, NULL gives Integer.MIN_VALUE and any Number is
     * truncated, so 12.7 gives 12. BigDecimal is parsed from toString, so a Double 0.1 gives
     * exactly 0.1. Date and Timestamp fields need a Date value and copy its milliseconds.
     */
    public static void set(Field field, Object container, Object value) {
        Class<?> type = field.getType();
        Object converted;
        if (type == boolean.class) {
            converted = "T".equals(value);
        } else if (type == int.class) {
            converted = value == null ? Integer.MIN_VALUE : ((Number) value).intValue();
        } else if (value == null) {
            converted = null;
        } else if (type == String.class) {
            converted = value.toString();
        } else if (type == BigDecimal.class) {
            converted = new BigDecimal(value.toString());
        } else if (type == Timestamp.class) {
            converted = new Timestamp(((Date) value).getTime());
        } else if (type == Date.class) {
            converted = new Date(((Date) value).getTime());
        } else {
            converted = value;
        }
        try {
            field.set(container, converted);
        } catch (IllegalAccessException e) {
            throw new EsbException(e);
        }
    }
}
