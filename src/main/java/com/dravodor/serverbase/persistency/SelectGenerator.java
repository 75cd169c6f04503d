/*
 * Builds one SQL select over several aliased tables from view descriptions, runs it through
 * Database, and turns each result row into one container object per view. sql() lists the columns
 * of every view's container class as alias.column AS alias_column and the tables as "table alias",
 * then adds the optional DISTINCT, WHERE, GROUP BY and ORDER BY parts. select() reads the result
 * columns back by position in the same view and column order, so the keySet order used in sql must
 * match the values order used when reading. getRowCount wraps the unordered select in a COUNT(*)
 * subquery.
 */
package com.dravodor.serverbase.persistency;

import com.dravodor.base.esb.EsbException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.dao.Database;
import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/**
 * A select over the described tables, joined by the criterion; each row is one container per table.
 */
public class SelectGenerator {

    private final SelectGeneratorViewDescription[] views;
    private final Order[] order;
    private final Criterion where;
    private final String groupBy;
    private final boolean distinct;

    public SelectGenerator(SelectGeneratorViewDescription[] views, Order[] order, Criterion where, String groupBy,
            boolean distinct) {
        this.views = views;
        this.order = order;
        this.where = where;
        this.groupBy = groupBy;
        this.distinct = distinct;
    }

    public int getRowCount() {
        List<Object> values = new ArrayList<>();
        // Ordering is left out because it does not change the count; sql fills the values list
        // before prepare receives it, since the arguments are evaluated left to right.
        try (PreparedStatement statement = Database.prepare("SELECT COUNT(*) FROM (" + sql(values, false) + ")", values);
                ResultSet rs = statement.executeQuery()) {
            // A COUNT(*) over a subquery yields exactly one row, so the result of next() is not
            // checked.
            rs.next();
            return rs.getInt(1);
        } catch (SQLException e) {
            throw new EsbException(e);
        }
    }

    public SelectGeneratorDataSet makeDataset() {
        return new SelectGeneratorDataSet(select());
    }

    /** The rows as Object[row][table], the containers in the order of the view descriptions. */
    public Object[][] select() {
        List<Object> values = new ArrayList<>();
        try (PreparedStatement statement = Database.prepare(sql(values, true), values);
                ResultSet rs = statement.executeQuery()) {
            List<Object[]> rows = new ArrayList<>();
            while (rs.next()) {
                Object[] row = new Object[views.length];
                // JDBC columns are 1-based, and column keeps running across all views, so view i
                // reads the columns after those of the earlier views; with views of 3 and 2
                // fields, columns 1–3 fill the first container and 4–5 the second.
                int column = 1;
                for (int i = 0; i < views.length; i++) {
                    row[i] = Database.newContainer(views[i].containerClass);
                    for (Field field : Database.columns(views[i].containerClass).values()) {
                        Database.set(field, row[i], rs.getObject(column++));
                    }
                }
                rows.add(row);
            }
            return rows.toArray(new Object[0][]);
        } catch (SQLException e) {
            throw new EsbException(e);
        }
    }

    private String sql(List<Object> values, boolean ordered) {
        StringJoiner columns = new StringJoiner(", ");
        StringJoiner tables = new StringJoiner(", ");
        for (SelectGeneratorViewDescription view : views) {
            for (String column : Database.columns(view.containerClass).keySet()) {
                columns.add(view.alias + "." + column + " AS " + view.alias + "_" + column);
            }
            tables.add(view.table + " " + view.alias);
        }
        // The values list is handed to the criterion's toSql only when there is a criterion;
        // without one, the list stays empty.
        return "SELECT " + (distinct ? "DISTINCT " : "") + columns + " FROM " + tables
                + (where == null ? "" : " WHERE " + where.toSql(values))
                + (groupBy == null ? "" : " GROUP BY " + groupBy)
                + (ordered ? Order.toSql(order) : "");
    }
}
