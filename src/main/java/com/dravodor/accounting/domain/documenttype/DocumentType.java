/*
 * A document type with no fields of its own, whose load reads its row through
 * DocumentTypePersistencyManager.
 */
package com.dravodor.accounting.domain.documenttype;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A document type (table documenttype_T).
 */
public class DocumentType extends PersistentObject {

    DocumentType(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        DocumentTypePersistencyManager.load(this);
    }
}
