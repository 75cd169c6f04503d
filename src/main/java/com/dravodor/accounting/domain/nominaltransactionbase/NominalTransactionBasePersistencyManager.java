package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.documenttype.DocumentTypePersistencyManager;
import com.dravodor.accounting.persistency.nominaltransact.INominaltransactDao;
import com.dravodor.accounting.persistency.nominaltransact.NominaltransactContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Reads transactions from nominaltransact_T.
 */
public class NominalTransactionBasePersistencyManager {

    private static final INominaltransactDao dao = UtilitiesManager.getBean("nominaltransactDao", INominaltransactDao.class);

    static void load(NominalTransactionBase transaction) {
        NominaltransactContainer c = dao.getRowByObjectID(transaction.getObjectid());
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(transaction.getObjectid());
        }
        transaction.setDocumentType(StringMapper.isNullString(c.oiddocumenttype) ? null
                : DocumentTypePersistencyManager.getDocumentTypeByOID(c.oiddocumenttype));
        transaction.setTimestamp(c.getObjectTS());
        transaction.setLastuser(c.getLastUserid());
        transaction.setVersion(c.getVersion());
    }
}
