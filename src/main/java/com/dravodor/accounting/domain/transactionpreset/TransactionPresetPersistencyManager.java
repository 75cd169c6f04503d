/*
 * Reads transaction preset rows by objectid and copies the code and the row stamp onto a
 * TransactionPreset. getTransactionPreset builds a new read-only preset and load refreshes an
 * existing one, both through read and fill.
 */
package com.dravodor.accounting.domain.transactionpreset;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.accounting.persistency.transpreset.TranspresetContainer;
import com.dravodor.accounting.persistency.transpreset.ITranspresetDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads transaction presets from transpreset_T.
 */
public class TransactionPresetPersistencyManager {

    private static final ITranspresetDao dao = (ITranspresetDao) UtilitiesManager.getBean("transpresetDao", ITranspresetDao.class);

    /** The preset of that objectid; a missing row is reported as data not found. */
    public static TransactionPreset getTransactionPreset(String objectid) {
        TransactionPreset preset = new TransactionPreset(true);
        fill(preset, read(objectid));
        return preset;
    }

    public static void load(TransactionPreset preset) {
        // Needs the preset's objectid to be set already; a missing row throws just as it does for
        // a new read.
        fill(preset, read(preset.getObjectid()));
    }

    /**
     * Shared by both entry points, so a missing row is reported the same way from either.
     */
    private static TranspresetContainer read(String objectid) {
        TranspresetContainer container = dao.getRowByObjectID(objectid);
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        return container;
    }

    /**
     * The code goes in through setData, followed by the objectid, timestamp, last user and version
     * from the row.
     */
    private static void fill(TransactionPreset preset, TranspresetContainer container) {
        preset.setData(container.code);
        preset.setObjectid(container.getObjectid());
        preset.setTimestamp(container.getObjectTS());
        preset.setLastuser(container.getLastUserid());
        preset.setVersion(container.getVersion());
    }
}
