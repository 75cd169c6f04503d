/*
 * Carries one transaction of a fixed asset in one depreciation area: its type, amount, dates,
 * posting references and disposal rules. The asset and area are held as objects, and the company,
 * financial year and personal account as objectid strings. FixedAssetPersistencyManager reads and
 * writes every persisted field, and the static finders return read-only transactions in processing
 * order. DepreciationCalculation uses the type, amount, processing date and full-disposal rule. It
 * also stores a running acquisition value on each transaction, and that value is never persisted.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A transaction of a fixed asset in one depreciation area (table fatransaction_T); its amount
 * changes the acquisition value of the area.
 */
public class FixedAssetTransaction extends PersistentObject {

    String oidCompany;
    FixedAsset fixedAsset;
    DepreciationArea deprArea;
    /**
     * The seqnumber column, which orders transactions that share a processing date.
     */
    int transactionSeqNumber;
    TransactionEnum transactionEnum;
    BigDecimal amount;
    BigDecimal salesAmount;
    /**
     * Decides both the sort order and the month from which DepreciationCalculation counts this
     * amount in the acquisition value.
     */
    Date processingDate;
    String oidFinancialYear;
    Date documentDate;
    Date transactionDate;
    String referenceNumber;
    /**
     * A string stored in the sequencenumber column, separate from the int transactionSeqNumber
     * that is used for ordering.
     */
    String sequenceNumber;
    String orderNumber;
    String postingText;
    BigDecimal quantity;
    String quantityUnit;
    String oidPersonalAccount;
    String calcMethod;
    /**
     * Read as the rule for the end of depreciation only where the type is a full disposal; it may
     * be null.
     */
    DepreciationFromUntilEnum fullDisposDeprecUntil;
    DepreciationFromUntilEnum partialDisposDeprecUntil;
    /**
     * Absent from the row, so it is null on any transaction read or created until
     * buildTransactionsCache runs. For example, amounts of 1000 then -200 give 1000 and 800.
     */
    private BigDecimal accumulatedAcquisitionAmount;

    /**
     * A new writable transaction for inserting; the read-only form below is used for rows read by
     * the persistency manager.
     */
    public FixedAssetTransaction() {
    }

    FixedAssetTransaction(boolean readOnly) {
        super(readOnly);
    }

    /** The asset's transactions in deprArea in the order of processing. */
    public static FixedAssetTransaction[] getTransactions(FixedAssetData fixedAsset, DepreciationArea deprArea) {
        // Sorted by processing date, then seqnumber, and each comes back with this asset and area
        // set.
        return FixedAssetPersistencyManager.getTransactions(fixedAsset, deprArea, null);
    }

    public static FixedAssetTransaction[] getTransactionsOfTypeFullDisposal(FixedAssetData fixedAsset,
            DepreciationArea deprArea) {
        // In the same order, filtered to full disposals only.
        return FixedAssetPersistencyManager.getTransactions(fixedAsset, deprArea, TransactionEnum.TRE_FULL_DISPOSAL);
    }

    @Override
    protected void load() {
        FixedAssetPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        FixedAssetPersistencyManager.save(this);
    }

    public FixedAsset getFixedAsset() {
        // Set on transactions from the finders or through setFixedAsset; load alone does not fill
        // it.
        return fixedAsset;
    }

    public void setFixedAsset(FixedAsset fixedAsset) {
        this.fixedAsset = fixedAsset;
    }

    public DepreciationArea getDeprArea() {
        return deprArea;
    }

    public void setDeprArea(DepreciationArea deprArea) {
        this.deprArea = deprArea;
    }

    public void setTransactionSeqNumber(int transactionSeqNumber) {
        this.transactionSeqNumber = transactionSeqNumber;
    }

    public TransactionEnum getTransactionEnum() {
        return transactionEnum;
    }

    public void setTransactionEnum(TransactionEnum transactionEnum) {
        this.transactionEnum = transactionEnum;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        this.salesAmount = salesAmount;
    }

    public void setOidCompany(String oidCompany) {
        this.oidCompany = oidCompany;
    }

    public Date getProcessingDate() {
        return processingDate;
    }

    public void setProcessingDate(Date processingDate) {
        this.processingDate = processingDate;
    }

    public void setFinancialYear(FAFinancialYear financialYear) {
        // Keeps only the year's objectid, through getObjectidForContainer.
        oidFinancialYear = PersistentObjectUtils.getObjectidForContainer(financialYear);
    }

    public void setDocumentDate(Date documentDate) {
        this.documentDate = documentDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPostingText(String postingText) {
        this.postingText = postingText;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public void setPersonalAccount(PersonalAccount personalAccount) {
        // Like setFinancialYear, keeps only the account's objectid.
        oidPersonalAccount = PersistentObjectUtils.getObjectidForContainer(personalAccount);
    }

    public void setCalcMethod(String calcMethod) {
        this.calcMethod = calcMethod;
    }

    /** Up to when the area is depreciated where this is a full disposal. */
    public DepreciationFromUntilEnum getFullDisposDeprecUntil() {
        return fullDisposDeprecUntil;
    }

    public void setFullDisposDeprecUntil(DepreciationFromUntilEnum fullDisposDeprecUntil) {
        this.fullDisposDeprecUntil = fullDisposDeprecUntil;
    }

    public void setPartialDisposDeprecUntil(DepreciationFromUntilEnum partialDisposDeprecUntil) {
        this.partialDisposDeprecUntil = partialDisposDeprecUntil;
    }

    /** The area's acquisition value after this transaction, as the depreciation calculation's cache gives it. */
    public BigDecimal getAccumulatedAcquisitionAmount() {
        return accumulatedAcquisitionAmount;
    }

    public void setAccumulatedAcquisitionAmount(BigDecimal accumulatedAcquisitionAmount) {
        this.accumulatedAcquisitionAmount = accumulatedAcquisitionAmount;
    }
}
