/*
 * Maps rows of transferfa_T to TransferFixedAsset objects and back through one shared DAO. The
 * query builds a new object for each row of a session that has no linked fixed asset. load and
 * save serve TransferFixedAsset's own load and saveImpl. fill and save mirror each other column
 * for column. The inventory state is stored as its enum constant name, and the row stamp is taken
 * on read.
 */
package com.dravodor.transfer.domain.assetaccounting.fixedasset;

import com.dravodor.assetaccounting.fixedasset.InventoryStateEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;
import com.dravodor.transfer.persistency.transferfa.ITransferfaDao;
import com.dravodor.transfer.persistency.transferfa.TransferfaContainer;

/**
 * Reads and writes the staged fixed assets of transfer sessions (transferfa_T).
 */
public class TransferFixedAssetPersistencyManager {

    /**
     * Resolved once, when the class is loaded; every method below uses this one instance.
     */
    private static final ITransferfaDao dao = (ITransferfaDao) UtilitiesManager.getBean("transferfaDao", ITransferfaDao.class);

    /** The session's assets without an imported asset, by code. */
    public static TransferFixedAsset[] getTransferFixedAssetsNotImported(FATransferSession session) {
        // Sorting by objectid after code gives a fixed order among rows that share a code. The
        // restriction keeps rows of this session whose oidfixedasset is null.
        TransferfaContainer[] rows = dao.getRows(new Order[] {Order.asc("code"), Order.asc("objectid")},
                Restrictions.conjunction(Restrictions.eq("oidsession", session.getObjectid()),
                        Restrictions.eq("oidfixedasset", null)));
        // One new object per row. Each is filled straight from the row it came from, so no second
        // read per object is needed.
        TransferFixedAsset[] result = new TransferFixedAsset[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = new TransferFixedAsset();
            fill(result[i], rows[i]);
        }
        return result;
    }

    /**
     * Reads the row by the object's own objectid and overwrites every persisted field.
     */
    static void load(TransferFixedAsset tfa) {
        fill(tfa, PersistentObjectUtils.readRow(dao, tfa.getObjectid()));
    }

    private static void fill(TransferFixedAsset tfa, TransferfaContainer c) {
        tfa.oidSession = c.oidsession;
        tfa.companyID = c.companyid;
        tfa.code = c.code;
        tfa.description = c.description;
        tfa.acquisitionDate = c.acquisitiondate;
        tfa.usefulLife = c.usefullife;
        // A null column stays null. Any other text must be the exact name of an InventoryStateEnum
        // constant, or valueOf throws IllegalArgumentException.
        tfa.inventoryState = c.inventorystate == null ? null : InventoryStateEnum.valueOf(c.inventorystate);
        tfa.inventoryDate = c.inventorydate;
        tfa.oidFixedAsset = c.oidfixedasset;
        tfa.exception = c.exception;
        // Takes the row's stamp onto the object; save later hands the object back to writeRow with
        // the new container.
        PersistentObjectUtils.takeRowStamp(tfa, c);
    }

    static void save(TransferFixedAsset tfa) {
        // A fresh container per save, with every column set from the object's fields, so the whole
        // row is written each time.
        TransferfaContainer c = dao.getInitializedInstance();
        c.oidsession = tfa.oidSession;
        c.companyid = tfa.companyID;
        c.code = tfa.code;
        c.description = tfa.description;
        c.acquisitiondate = tfa.acquisitionDate;
        c.usefullife = tfa.usefulLife;
        c.inventorystate = tfa.inventoryState == null ? null : tfa.inventoryState.name();
        c.inventorydate = tfa.inventoryDate;
        c.oidfixedasset = tfa.oidFixedAsset;
        c.exception = tfa.exception;
        PersistentObjectUtils.writeRow(dao, tfa, c);
    }
}
