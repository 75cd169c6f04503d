/*
 * Maps TransferFATransaction objects to and from transferfatrans_T rows through one shared DAO.
 * fill copies a row's columns into the object's package-private fields and save copies them back,
 * so each column appears in both. Both queries return rows of one session, sorted by processing
 * date and then objectid. getOIDsTransferFATransactionsNotImported returns only objectids, which
 * getTransferFATransaction or load turn into filled objects. TransferFATransaction reaches this
 * class through the bean lookup in its load and saveImpl.
 */
package com.dravodor.transfer.domain.assetaccounting.fatransaction;

import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;
import com.dravodor.transfer.persistency.transferfatrans.ITransferfatransDao;
import com.dravodor.transfer.persistency.transferfatrans.TransferfatransContainer;

/**
 * Reads and writes the staged fixed asset transactions of transfer sessions (transferfatrans_T);
 * the bean transferFaTransactionPersistencyManager.
 */
public class TransferFATransactionPersistencyManager implements ITransferFATransactionPersistencyManager {

    /**
     * The DAO is looked up once, when the class is initialised, and shared by all calls.
     */
    private static final ITransferfatransDao dao =
            (ITransferfatransDao) UtilitiesManager.getBean("transferfatransDao", ITransferfatransDao.class);

    /**
     * The earliest processing date comes first, and objectid orders rows that share a date.
     */
    private static final Order[] ORDER = {Order.asc("processingdate"), Order.asc("objectid")};

    @Override
    public TransferFATransaction getTransferFATransaction(String objectid) {
        // A fresh object is built and filled from the row that PersistentObjectUtils.readRow
        // returns for the objectid.
        TransferFATransaction transaction = new TransferFATransaction();
        fill(transaction, PersistentObjectUtils.readRow(dao, objectid));
        return transaction;
    }

    @Override
    public TransferFATransaction[] getTransferFATransactionsByAssetCode(String assetCode, String companyCode,
            FATransferSession session) {
        // All three conditions must hold: the session's objectid, the asset code and the company
        // code. So the same asset code in another company or session is not picked up.
        TransferfatransContainer[] rows = dao.getRows(ORDER, Restrictions.conjunction(
                Restrictions.eq("oidsession", session.getObjectid()), Restrictions.eq("fixedassetid", assetCode),
                Restrictions.eq("companyid", companyCode)));
        TransferFATransaction[] result = new TransferFATransaction[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = new TransferFATransaction();
            fill(result[i], rows[i]);
        }
        return result;
    }

    @Override
    public String[] getOIDsTransferFATransactionsNotImported(FATransferSession session) {
        // A null oidtransaction marks a row that is not yet imported; once an oidtransaction is
        // set and saved, the row drops out of this list.
        Criterion filter = Restrictions.conjunction(Restrictions.eq("oidsession", session.getObjectid()),
                Restrictions.eq("oidtransaction", null));
        TransferfatransContainer[] rows = dao.getRows(ORDER, filter);
        String[] result = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = rows[i].getObjectid();
        }
        return result;
    }

    @Override
    public void load(TransferFATransaction t) {
        fill(t, PersistentObjectUtils.readRow(dao, t.getObjectid()));
    }

    /**
     * This writes straight into the package-private fields of TransferFATransaction, which
     * compiles only because both classes are in the same package.
     */
    private static void fill(TransferFATransaction t, TransferfatransContainer c) {
        t.oidSession = c.oidsession;
        t.companyID = c.companyid;
        t.fixedAssetID = c.fixedassetid;
        t.deprAreaID = c.deprareaid;
        // The type column holds the enum name; valueOf turns it back and throws
        // IllegalArgumentException for a name that is not a TransactionEnum constant, while null
        // stays null.
        t.transactionType = c.transactiontype == null ? null : TransactionEnum.valueOf(c.transactiontype);
        t.amount = c.amount;
        t.salesAmount = c.salesamount;
        t.processingDate = c.processingdate;
        t.documentDate = c.documentdate;
        t.referenceNumber = c.referencenumber;
        t.postingText = c.postingtext;
        t.fixedAssetIDRepost = c.fixedassetidrepost;
        t.oidTransaction = c.oidtransaction;
        t.exception = c.exception;
        PersistentObjectUtils.takeRowStamp(t, c);
    }

    @Override
    public void save(TransferFATransaction t) {
        // Starts from the DAO's initialised container and overwrites each column; a field added to
        // TransferFATransaction must be set both here and in fill, or it is lost on save or on
        // load.
        TransferfatransContainer c = dao.getInitializedInstance();
        c.oidsession = t.oidSession;
        c.companyid = t.companyID;
        c.fixedassetid = t.fixedAssetID;
        c.deprareaid = t.deprAreaID;
        // The enum is stored by name to mirror the read in fill, so renaming a TransactionEnum
        // constant makes rows written under the old name fail in valueOf.
        c.transactiontype = t.transactionType == null ? null : t.transactionType.name();
        c.amount = t.amount;
        c.salesamount = t.salesAmount;
        c.processingdate = t.processingDate;
        c.documentdate = t.documentDate;
        c.referencenumber = t.referenceNumber;
        c.postingtext = t.postingText;
        c.fixedassetidrepost = t.fixedAssetIDRepost;
        c.oidtransaction = t.oidTransaction;
        c.exception = t.exception;
        PersistentObjectUtils.writeRow(dao, t, c);
    }
}
