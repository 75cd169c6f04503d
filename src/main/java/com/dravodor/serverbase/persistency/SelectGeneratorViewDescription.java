package com.dravodor.serverbase.persistency;

import com.dravodor.base.persistency.dao.Container;

/**
 * A table of a select, its alias and the container class of its rows.
 */
public class SelectGeneratorViewDescription {

    final String table;
    final String alias;
    final Class<? extends Container> containerClass;

    public SelectGeneratorViewDescription(String table, String alias, Class<? extends Container> containerClass) {
        this.table = table;
        this.alias = alias;
        this.containerClass = containerClass;
    }
}
