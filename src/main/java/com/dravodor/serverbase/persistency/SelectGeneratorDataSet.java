package com.dravodor.serverbase.persistency;

/**
 * The rows of a select, each one container per described table.
 */
public class SelectGeneratorDataSet {

    private final Object[][] rows;

    SelectGeneratorDataSet(Object[][] rows) {
        this.rows = rows;
    }

    public Object[][] getRows() {
        return rows;
    }
}
