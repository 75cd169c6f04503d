package com.dravodor.accounting.domain.documenttype;

import com.dravodor.accounting.persistency.documenttype.IDocumenttypeDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads DocumentType objects from documenttype_T.
 */
public class DocumentTypePersistencyManager {

    private static final IDocumenttypeDao dao = UtilitiesManager.getBean("documenttypeDao", IDocumenttypeDao.class);

    /** Null where there is no such row. */
    public static DocumentType getDocumentTypeByOID(String objectid) {
        DocumentType result = new DocumentType(objectid);
        return PersistentObjectUtils.readRow(dao, result) ? result : null;
    }

    static void load(DocumentType object) {
        if (!PersistentObjectUtils.readRow(dao, object)) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
        }
    }
}
