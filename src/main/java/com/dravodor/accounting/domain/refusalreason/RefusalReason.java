/*
 * Holds a refusal reason's code and note. load() hands off to RefusalReasonPersistencyManager,
 * which sets both fields through setData, and each getter calls requireLoaded() before it reads
 * them.
 */
package com.dravodor.accounting.domain.refusalreason;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A reason for a stop or a refused credit limit (table refusalreason_T).
 */
public class RefusalReason extends PersistentObject {

    private String mCode;
    private String mNote;

    /**
     * The constructor is package-private, so only code in this package, such as the persistency
     * manager, can create one.
     */
    RefusalReason(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        RefusalReasonPersistencyManager.load(this);
    }

    void setData(String code, String note) {
        mCode = code;
        mNote = note;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }

    public String getNote() {
        requireLoaded();
        return mNote;
    }
}
