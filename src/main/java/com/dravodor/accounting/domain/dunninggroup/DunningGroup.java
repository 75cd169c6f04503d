package com.dravodor.accounting.domain.dunninggroup;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A dunning group of customers (table dunninggroup_T) with its grades.
 */
public class DunningGroup extends PersistentObject {

    private String mCode;

    DunningGroup(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
    }

    void setCode(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    /** The group's grade of that process number, null where there is none. */
    public DunningGrade getDunningGrade(int processNumber) {
        return DunningGradePersistencyManager.getDunningGrade(this, processNumber);
    }
}
