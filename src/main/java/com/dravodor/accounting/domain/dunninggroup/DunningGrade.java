/*
 * A read-only dunning grade holding just its process number, which DunningGradePersistencyManager
 * sets when it builds the grade from a row.
 */
package com.dravodor.accounting.domain.dunninggroup;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A grade of a dunning group (table dunninggrade_T).
 */
public class DunningGrade extends PersistentObject {

    private int mProcessNumber;

    DunningGrade(boolean readOnly) {
        super(readOnly);
    }

    /**
     * Empty because the grade is filled when it is built.
     */
    @Override
    protected void load() {
    }

    void setData(int processNumber) {
        mProcessNumber = processNumber;
    }

    public int getProcessNumber() {
        return mProcessNumber;
    }
}
