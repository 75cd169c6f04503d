package com.dravodor.transfer.domain.assetaccounting.fixedasset;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;

/**
 * Fills fixed assets from their staged records.
 */
public class FAMapper {

    /**
     * The code (not on update), description and acquisition date, where onlyGivenValues only those
     * staged, and unless withoutAreas an area with the useful life in each depreciation area of the
     * company, enlisted to be saved.
     */
    public static void fillFixedAssetDataFromTransfer(TransferFixedAsset tfa, FixedAssetData data, boolean update,
            boolean onlyGivenValues, boolean withoutAreas) {
        if (!update) {
            data.setCode(tfa.getCode());
        }
        if (!onlyGivenValues || tfa.getDescription() != null) {
            data.setDescription(tfa.getDescription());
        }
        if (!onlyGivenValues || tfa.getAcquisitionDate() != null) {
            data.setAcquisitionDate(tfa.getAcquisitionDate());
        }
        if (!withoutAreas) {
            for (DepreciationArea deprArea : DepreciationArea.getDepreciationAreas(data.getAccountCompany())) {
                FixedAssetArea area = data.getFixedAssetArea(deprArea);
                if (area == null) {
                    area = new FixedAssetArea(data, deprArea);
                }
                if (!onlyGivenValues || tfa.getUsefulLife() > 0) {
                    area.setUsefulLife(tfa.getUsefulLife());
                }
                area.makeSaveable();
            }
        }
    }

    /** The date and state of the inventory. */
    public static void updateFixedAssetDataFromInventoryTransfer(TransferFixedAsset tfa, FixedAssetData data) {
        data.setInventoryDate(tfa.getInventoryDate());
        data.setInventoryState(tfa.getInventoryState());
    }
}
