/*
 * Builds ORDER BY clauses from column names taken as they stand, ascending or descending.
 */
package com.dravodor.base.persistency.criterion;

public class Order {

    private final String sql;

    private Order(String sql) {
        this.sql = sql;
    }

    public static Order asc(String propertyName) {
        return new Order(propertyName + " ASC");
    }

    public static Order desc(String propertyName) {
        return new Order(propertyName + " DESC");
    }

    /** " ORDER BY ..." for the given orders, "" for none. */
    public static String toSql(Order[] orders) {
        StringBuilder sql = new StringBuilder();
        // A null or empty array yields no clause. For example, [asc(code), desc(amount)] gives "
        // ORDER BY code ASC, amount DESC".
        for (int i = 0; orders != null && i < orders.length; i++) {
            sql.append(i == 0 ? " ORDER BY " : ", ").append(orders[i].sql);
        }
        return sql.toString();
    }
}
