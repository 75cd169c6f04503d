package com.dravodor.transfer.domain.assetaccounting.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.domain.assetaccounting.common.FATransferExceptionMapper;

/**
 * Checks a staged fixed asset before it is imported.
 */
public class TransferFixedAssetValidator {

    /** A code; for a new asset (not update) also an acquisition date, a useful life and areas to depreciate in. */
    public void checkFixedAsset(AccountingCompany company, TransferFixedAsset tfa, boolean update)
            throws BusinessDomainException {
        checkCode(tfa);
        if (!update) {
            if (tfa.getAcquisitionDate() == null) {
                throw FATransferExceptionMapper.makeAcquisitionDateMissingDomainException(tfa.getCode());
            }
            if (tfa.getUsefulLife() <= 0) {
                throw FATransferExceptionMapper.makeUsefulLifeInvalidDomainException(tfa.getCode());
            }
            if (DepreciationArea.getDepreciationAreas(company).length == 0) {
                throw FATransferExceptionMapper.makeNoDepreciationAreaDomainException(tfa.getCompanyID());
            }
        }
    }

    /** A code and the state of the inventory. */
    public void checkFixedAssetInventory(AccountingCompany company, TransferFixedAsset tfa)
            throws BusinessDomainException {
        checkCode(tfa);
        if (tfa.getInventoryState() == null) {
            throw FATransferExceptionMapper.makeInventoryStateMissingDomainException(tfa.getCode());
        }
    }

    private static void checkCode(TransferFixedAsset tfa) throws BusinessDomainException {
        if (StringMapper.isNullString(tfa.getCode())) {
            throw FATransferExceptionMapper.makeCodeEmptyDomainException();
        }
    }
}
