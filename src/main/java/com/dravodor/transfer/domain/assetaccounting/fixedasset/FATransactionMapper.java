/*
 * Copies a staged fixed asset transaction onto a FixedAssetTransaction for a given asset. The
 * asset's company scopes every lookup: the next transaction number, the depreciation area by its
 * staged code, and the financial year by processing date. On insert a new number is drawn. On
 * update the stored number is kept, but every other field, including the empty sequence and order
 * numbers, is overwritten.
 */
package com.dravodor.transfer.domain.assetaccounting.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FATransactionSequenceNoPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.domain.assetaccounting.fatransaction.TransferFATransaction;

/**
 * Fills fixed asset transactions from their staged records.
 */
public class FATransactionMapper {

    /**
     * The values of the staged transaction for fa in its depreciation area, a new number unless
     * update, and the area's rule for the depreciation of a full disposal.
     */
    public static void fillFixedAssetTransactionFromTransfer(TransferFATransaction tfaTransact,
            FixedAssetTransaction faTransaction, FixedAsset fa, boolean update) {
        // The company comes from the asset, not from the staged company code, so the number, area
        // and year lookups below all use the asset's company.
        AccountingCompany company = fa.getAccountCompany();
        if (!update) {
            // Only on insert, so each inserted transaction takes one number and an update keeps
            // its earlier one.
            faTransaction.setTransactionSeqNumber(FATransactionSequenceNoPersistencyManager.getNextNumber(company));
        }
        DepreciationArea deprArea = DepreciationArea.getDepreciationAreaByCode(company, tfaTransact.getDeprAreaID());
        faTransaction.setOidCompany(company.getObjectid());
        faTransaction.setFixedAsset(fa);
        faTransaction.setDeprArea(deprArea);
        faTransaction.setTransactionEnum(tfaTransact.getTransactionType());
        faTransaction.setAmount(tfaTransact.getAmount());
        faTransaction.setSalesAmount(BigDecimalMapper.add(tfaTransact.getSalesAmount(), null));
        faTransaction.setProcessingDate(tfaTransact.getProcessingDate());
        faTransaction.setFinancialYear(FAFinancialYear.getFAFinancialYearForDate(company, tfaTransact.getProcessingDate()));
        // Falls back to the processing date: with no staged document date and a processing date of
        // 31 March, both dates become 31 March.
        faTransaction.setDocumentDate(tfaTransact.getDocumentDate() != null ? tfaTransact.getDocumentDate()
                : tfaTransact.getProcessingDate());
        faTransaction.setTransactionDate(tfaTransact.getProcessingDate());
        faTransaction.setReferenceNumber(StringMapper.toString(tfaTransact.getReferenceNumber()));
        // Neither value comes from the staged record; both are set empty, also on update.
        faTransaction.setSequenceNumber("");
        faTransaction.setOrderNumber("");
        faTransaction.setPostingText(StringMapper.toString(tfaTransact.getPostingText()));
        // A full disposal follows the area's own setting, while a partial disposal below always
        // gets DFUE_BEGIN_FINANCIAL_YEAR whatever the area says.
        faTransaction.setFullDisposDeprecUntil(deprArea.getCompleteRetirement());
        faTransaction.setPartialDisposDeprecUntil(DepreciationFromUntilEnum.DFUE_BEGIN_FINANCIAL_YEAR);
    }
}
