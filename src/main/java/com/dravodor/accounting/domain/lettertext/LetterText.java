/*
 * A letter text holding only its code. load fills it through LetterTextPersistencyManager, and
 * getCode calls requireLoaded before returning the stored value.
 */
package com.dravodor.accounting.domain.lettertext;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A letter text sent to a recipient (table lettertext_T).
 */
public class LetterText extends PersistentObject {

    private String mCode;

    LetterText(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        LetterTextPersistencyManager.load(this);
    }

    void setData(String code) {
        mCode = code;
    }

    public String getCode() {
        requireLoaded();
        return mCode;
    }
}
