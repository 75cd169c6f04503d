package com.dravodor.transfer.domain.assetaccounting.fatransaction;

import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.domain.exception.StoredException;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.transfer.domain.assetaccounting.fixedasset.TransferFixedAsset;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;
import com.dravodor.transfer.domain.common.session.TransferSession;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A fixed asset transaction staged in a transfer session (table transferfatrans_T), naming its
 * company, asset and depreciation area by code, with the error of its last import or the
 * transaction it was imported as.
 */
public class TransferFATransaction extends PersistentObject {

    String oidSession;
    String companyID;
    String fixedAssetID;
    String deprAreaID;
    TransactionEnum transactionType;
    BigDecimal amount;
    BigDecimal salesAmount;
    Date processingDate;
    Date documentDate;
    String referenceNumber;
    String postingText;
    String fixedAssetIDRepost;
    String oidTransaction;
    String exception;

    TransferFATransaction() {
        super(true);
    }

    private static ITransferFATransactionPersistencyManager persistencyManager() {
        return UtilitiesManager.getBean("transferFaTransactionPersistencyManager",
                ITransferFATransactionPersistencyManager.class);
    }

    /** The session's transactions of the asset of that code in the company of that code. */
    public static TransferFATransaction[] getTransferFATransactionsByAssetCode(String assetCode, String companyCode,
            FATransferSession session) {
        return persistencyManager().getTransferFATransactionsByAssetCode(assetCode, companyCode, session);
    }

    /** Drops the stored errors of the transactions staged with the asset, which are imported with it. */
    public static void clearErrorMessages(TransferFixedAsset asset) {
        for (TransferFATransaction transaction : getTransferFATransactionsByAssetCode(asset.getCode(),
                asset.getCompanyID(), (FATransferSession) asset.getSession())) {
            transaction.makeSaveable();
            transaction.setException(null);
        }
    }

    @Override
    protected void load() {
        persistencyManager().load(this);
    }

    @Override
    protected void saveImpl() {
        persistencyManager().save(this);
    }

    public TransferSession getSession() {
        return FATransferSession.getFATransferSession(oidSession);
    }

    public String getCompanyID() {
        return companyID;
    }

    /** The code of the asset. */
    public String getFixedAssetID() {
        return fixedAssetID;
    }

    /** The code of the depreciation area. */
    public String getDeprAreaID() {
        return deprAreaID;
    }

    public TransactionEnum getTransactionType() {
        return transactionType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getSalesAmount() {
        return salesAmount;
    }

    public Date getProcessingDate() {
        return processingDate;
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getPostingText() {
        return postingText;
    }

    public String getFixedAssetIDRepost() {
        return fixedAssetIDRepost;
    }

    public void setOidTransaction(String oidTransaction) {
        this.oidTransaction = oidTransaction;
    }

    public void setException(StoredException exception) {
        this.exception = exception == null ? null : exception.text;
    }
}
