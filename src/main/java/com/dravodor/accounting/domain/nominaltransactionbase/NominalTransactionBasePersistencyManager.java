package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.documenttype.DocumentTypePersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.nominaltransact.INominaltransactDao;
import com.dravodor.accounting.persistency.nominaltransact.NominaltransactContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Reads transactions from nominaltransact_T and their entries from nlentry_T.
 */
public class NominalTransactionBasePersistencyManager {

    private static final INominaltransactDao dao = UtilitiesManager.getBean("nominaltransactDao", INominaltransactDao.class);
    private static final INlentryDao daoEntry = UtilitiesManager.getBean("nlentryDao", INlentryDao.class);

    static void load(NominalTransactionBase transaction) {
        NominaltransactContainer c = dao.getRowByObjectID(transaction.getObjectid());
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(transaction.getObjectid());
        }
        transaction.setDocumentType(StringMapper.isNullString(c.oiddocumenttype) ? null
                : DocumentTypePersistencyManager.getDocumentTypeByOID(c.oiddocumenttype));
        transaction.setBaseTotal(c.basetotal);
        transaction.setTimestamp(c.getObjectTS());
        transaction.setLastuser(c.getLastUserid());
        transaction.setVersion(c.getVersion());
    }

    static NominalLedgerEntry[] getNominalEntries(NominalTransactionBase transaction) {
        NlentryContainer[] rows = daoEntry.getRows(null, Restrictions.conjunction(
                Restrictions.eq("oidtransaction", transaction.getObjectid()),
                Restrictions.eq("entrytype", EntryTypeMapper.toString(EntryTypeEnum.ETE_NOMINALENTRY))));
        NominalLedgerEntry[] result = new NominalLedgerEntry[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = new NominalLedgerEntry(true);
            result[i].setObjectid(rows[i].getObjectid());
            result[i].setAccounts(NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(rows[i].oidaccount),
                    StringMapper.isNullString(rows[i].oidcontraaccount) ? null
                            : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(rows[i].oidcontraaccount));
        }
        return result;
    }
}
