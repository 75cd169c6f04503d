package com.dravodor.transfer.domain.assetaccounting.fatransaction;

import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

public interface ITransferFATransactionPersistencyManager {

    /** The staged transaction of that objectid; a missing row is reported as data not found. */
    TransferFATransaction getTransferFATransaction(String objectid);

    TransferFATransaction[] getTransferFATransactionsByAssetCode(String assetCode, String companyCode,
            FATransferSession session);

    String[] getOIDsTransferFATransactionsNotImported(FATransferSession session);

    void load(TransferFATransaction transaction);

    void save(TransferFATransaction transaction);
}
