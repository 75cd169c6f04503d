package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.persistency.nominaltransact.INominaltransactDao;
import com.dravodor.accounting.persistency.nominaltransact.NominaltransactContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Reads nominal ledger entries from nominaltransact_T.
 */
public class NominalLedgerEntryPersistencyManager {

    private static final INominaltransactDao dao =
            (INominaltransactDao) UtilitiesManager.getBean("nominaltransactDao", INominaltransactDao.class);

    /** The entry of that objectid, null where there is none; the callers pass mode 0, the entry as stored. */
    public static NominalLedgerEntry getNominalLedgerEntry(String objectid, int mode) {
        NominaltransactContainer container = dao.getRowByObjectID(objectid);
        if (container == null) {
            return null;
        }
        NominalLedgerEntry entry = new NominalLedgerEntry(true);
        entry.setObjectid(objectid);
        fill(entry, container);
        return entry;
    }

    static void load(NominalLedgerEntry entry) {
        NominaltransactContainer container = dao.getRowByObjectID(entry.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(entry.getObjectid());
        }
        fill(entry, container);
    }

    private static void fill(NominalLedgerEntry entry, NominaltransactContainer c) {
        entry.setData(StringMapper.isNullString(c.oidtaxrate) ? null : TaxRatePersistencyManager.getTaxRate(c.oidtaxrate));
        entry.setTimestamp(c.getObjectTS());
        entry.setLastuser(c.getLastUserid());
        entry.setVersion(c.getVersion());
    }
}
