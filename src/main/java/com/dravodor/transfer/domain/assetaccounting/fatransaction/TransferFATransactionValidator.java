package com.dravodor.transfer.domain.assetaccounting.fatransaction;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionExceptionMapper;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.transfer.domain.assetaccounting.common.FATransferExceptionMapper;

/**
 * Checks a staged fixed asset transaction against its asset before it is imported.
 */
public class TransferFATransactionValidator {

    /**
     * A type, an amount, a processing date in a financial year of the fixed assets and an area of
     * the asset for its depreciation area; a new one (not update) is no second full disposal of the area.
     */
    public void checkTransaction(TransferFATransaction transaction, FixedAsset fa, boolean update)
            throws BusinessDomainException {
        AccountingCompany company = fa.getAccountCompany();
        String code = transaction.getFixedAssetID();
        if (transaction.getTransactionType() == null) {
            throw FATransferExceptionMapper.makeTransactionTypeMissingDomainException(code);
        }
        if (transaction.getAmount() == null) {
            throw FATransferExceptionMapper.makeAmountMissingDomainException(code);
        }
        if (transaction.getProcessingDate() == null
                || FAFinancialYear.getFAFinancialYearForDate(company, transaction.getProcessingDate()) == null) {
            throw FATransferExceptionMapper.makeFinancialYearNotFoundDomainException(code);
        }
        DepreciationArea deprArea = DepreciationArea.getDepreciationAreaByCode(company, transaction.getDeprAreaID());
        if (deprArea == null || ((FixedAssetData) fa).getFixedAssetArea(deprArea) == null) {
            throw FATransferExceptionMapper.makeDepreciationAreaNotFoundDomainException(transaction.getDeprAreaID());
        }
        if (!update && transaction.getTransactionType() == TransactionEnum.TRE_FULL_DISPOSAL
                && FixedAssetTransaction.getTransactionsOfTypeFullDisposal((FixedAssetData) fa, deprArea).length != 0) {
            throw FixedAssetTransactionExceptionMapper
                    .makeFullDisposalAlreadyExistsDomainException("TransferFATransactionValidator.checkTransaction");
        }
    }
}
