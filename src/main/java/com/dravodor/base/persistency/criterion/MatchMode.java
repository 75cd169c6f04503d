/*
 * Turns a LIKE pattern into a contains-match by wrapping it in %.
 */
package com.dravodor.base.persistency.criterion;

public enum MatchMode {
    ANYWHERE;

    String toMatchString(String pattern) {
        return "%" + pattern + "%";
    }
}
