/*
 * Builds DocumentType objects for rows of documenttype_T and reads their rows when they load.
 */
package com.dravodor.accounting.domain.documenttype;

import com.dravodor.accounting.persistency.documenttype.DocumenttypeContainer;
import com.dravodor.accounting.persistency.documenttype.IDocumenttypeDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads DocumentType objects from documenttype_T.
 */
public class DocumentTypePersistencyManager {

    private static final IDocumenttypeDao dao = UtilitiesManager.getBean("documenttypeDao", IDocumenttypeDao.class);

    /** Null where there is no such row. */
    public static DocumentType getDocumentTypeByOID(String objectid) {
        // A missing row gives null here, unlike the readRow-based lookups, which report it as data
        // not found.
        DocumenttypeContainer row = dao.getRowByObjectID(objectid);
        if (row == null) {
            return null;
        }
        DocumentType result = new DocumentType(objectid);
        // The new object takes the stamp of the row that showed it exists.
        PersistentObjectUtils.takeRowStamp(result, row);
        return result;
    }

    static void load(DocumentType object) {
        PersistentObjectUtils.readRow(dao, object);
    }
}
