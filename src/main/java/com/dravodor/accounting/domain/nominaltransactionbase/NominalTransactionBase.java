package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;

/**
 * A posted transaction (table nominaltransact_T) with its entries (nlentry_T).
 */
public class NominalTransactionBase extends PersistentObject {

    private DocumentType mDocumentType;
    private NominalLedgerEntry[] mNominalEntries;
    private BigDecimal mBaseTotal;

    NominalTransactionBase(String objectid, int version) {
        super(objectid, version);
    }

    public static NominalTransactionBase getNominalTransactionBase(String objectid, int version) {
        NominalTransactionBase transaction = new NominalTransactionBase(objectid, version);
        transaction.requireLoaded();
        return transaction;
    }

    @Override
    protected void load() {
        NominalTransactionBasePersistencyManager.load(this);
    }

    void setDocumentType(DocumentType documentType) {
        mDocumentType = documentType;
    }

    void setBaseTotal(BigDecimal baseTotal) {
        mBaseTotal = baseTotal;
    }

    /** The total of the transaction in base currency. */
    public BigDecimal getBaseTotal() {
        requireLoaded();
        return mBaseTotal;
    }

    /** Null where the transaction has none. */
    public DocumentType getDocumentType() {
        requireLoaded();
        return mDocumentType;
    }

    /** The nominal entries of the transaction, read at the first call. */
    public NominalLedgerEntry[] getNominalEntries() {
        requireLoaded();
        if (mNominalEntries == null) {
            mNominalEntries = NominalTransactionBasePersistencyManager.getNominalEntries(this);
        }
        return mNominalEntries;
    }
}
