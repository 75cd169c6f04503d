package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Reads nominal ledger entries from nlentry_T.
 */
public class NominalLedgerEntryPersistencyManager {

    private static final INlentryDao dao = (INlentryDao) UtilitiesManager.getBean("nlentryDao", INlentryDao.class);

    /** The entry of that objectid, null where there is none; the callers pass mode 0, the entry as stored. */
    public static NominalLedgerEntry getNominalLedgerEntry(String objectid, int mode) {
        NlentryContainer container = dao.getRowByObjectID(objectid);
        if (container == null) {
            return null;
        }
        NominalLedgerEntry entry = new NominalLedgerEntry(true);
        entry.setObjectid(objectid);
        fill(entry, container);
        return entry;
    }

    /** The entries of the transaction that the entry of that objectid belongs to; none where there is no such entry. */
    public static NominalLedgerEntry[] getEntriesOfSameTransaction(String objectid) {
        NlentryContainer entry = dao.getRowByObjectID(objectid);
        NlentryContainer[] rows = entry == null || entry.oidtransaction == null ? new NlentryContainer[0]
                : dao.getRows(null, Restrictions.eq("oidtransaction", entry.oidtransaction));
        NominalLedgerEntry[] result = new NominalLedgerEntry[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = new NominalLedgerEntry(true);
            result[i].setObjectid(rows[i].getObjectid());
            fill(result[i], rows[i]);
        }
        return result;
    }

    static void load(NominalLedgerEntry entry) {
        NlentryContainer container = dao.getRowByObjectID(entry.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(entry.getObjectid());
        }
        fill(entry, container);
    }

    private static void fill(NominalLedgerEntry entry, NlentryContainer c) {
        entry.setData(StringMapper.isNullString(c.oidtaxrate) ? null : TaxRatePersistencyManager.getTaxRate(c.oidtaxrate));
        entry.setAmounts(c.baseamount, c.enteredamount, c.oidtransaction);
        entry.setTimestamp(c.getObjectTS());
        entry.setLastuser(c.getLastUserid());
        entry.setVersion(c.getVersion());
    }
}
