/*
 * A transfer session that counts its unimported records according to its type. Transaction
 * sessions count staged transactions through a persistency manager bean. Fixed asset and inventory
 * sessions count staged assets. The base class uses this count when the session is closed.
 */
package com.dravodor.transfer.domain.assetaccounting.session;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.transfer.domain.assetaccounting.fatransaction.ITransferFATransactionPersistencyManager;
import com.dravodor.transfer.domain.assetaccounting.fixedasset.TransferFixedAsset;
import com.dravodor.transfer.domain.assetaccounting.fixedasset.TransferFixedAssetPersistencyManager;
import com.dravodor.transfer.domain.common.session.TransferSession;
import com.dravodor.transfer.session.SessionTypeEnum;

/**
 * A transfer session of fixed assets, of their inventory, or of fixed asset transactions.
 */
public class FATransferSession extends TransferSession {

    /**
     * Private, so instances come only from the factory below.
     */
    private FATransferSession(String objectid) {
        super(objectid);
    }

    /**
     * Creates a new object on every call, with no caching; the base class loads the row on first
     * use.
     */
    public static FATransferSession getFATransferSession(String objectid) {
        return new FATransferSession(objectid);
    }

    /** The staged assets without an imported asset, by code. */
    public TransferFixedAsset[] getTransferFixedAssetsNotImported() {
        // Delegates with this session, so the result is ordered by code and then by objectid.
        return TransferFixedAssetPersistencyManager.getTransferFixedAssetsNotImported(this);
    }

    /** The staged transactions without an imported transaction. */
    public String[] getOIDsTransferFATransactionsNotImported() {
        return persistencyManager().getOIDsTransferFATransactionsNotImported(this);
    }

    /**
     * STE_FATRANSACTION counts transaction OIDs; any other type counts staged assets. getType
     * loads the session first.
     */
    @Override
    protected int countRecordsNotImported() {
        return getType() == SessionTypeEnum.STE_FATRANSACTION ? getOIDsTransferFATransactionsNotImported().length
                : getTransferFixedAssetsNotImported().length;
    }

    /**
     * Looked up on every call rather than kept in a field.
     */
    private static ITransferFATransactionPersistencyManager persistencyManager() {
        return UtilitiesManager.getBean("transferFaTransactionPersistencyManager",
                ITransferFATransactionPersistencyManager.class);
    }
}
