/*
 * Extends FixedAsset with descriptive dates and an inventory state, and keeps the asset's areas in
 * a list that is filled lazily. A new asset starts with an empty list. A read-only one built from
 * a row has no list until getFixedAssetAreas loads its stored areas. After that, areas created
 * with FixedAssetArea's public constructor are appended through addFixedAssetArea.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.fixedasset.InventoryStateEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A fixed asset with its values and one area per depreciation area.
 */
public class FixedAssetData extends FixedAsset {

    String description;
    Date acquisitionDate;
    Date disposalDate;
    Date inventoryDate;
    InventoryStateEnum inventoryState;
    private List<FixedAssetArea> areas;

    public FixedAssetData(AccountingCompany company) {
        super(company);
        areas = new ArrayList<>();
    }

    FixedAssetData(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        FixedAssetPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        FixedAssetPersistencyManager.save(this);
    }

    public FixedAssetArea[] getFixedAssetAreas() {
        // Null only for an asset built by the read-only constructor; the stored areas are read
        // once here and then kept.
        if (areas == null) {
            areas = new ArrayList<>(List.of(FixedAssetPersistencyManager.getFixedAssetAreas(this)));
        }
        // Gives a copy as an array, so callers cannot add to or remove from the list.
        return areas.toArray(new FixedAssetArea[0]);
    }

    /** The asset's area of that depreciation area, null where it has none. */
    public FixedAssetArea getFixedAssetArea(DepreciationArea deprArea) {
        for (FixedAssetArea area : getFixedAssetAreas()) {
            if (area.getDeprArea().getObjectid().equals(deprArea.getObjectid())) {
                return area;
            }
        }
        return null;
    }

    void addFixedAssetArea(FixedAssetArea area) {
        // Loads the stored areas first where the list is still null, so the new area joins them
        // instead of the add failing on null.
        getFixedAssetAreas();
        areas.add(area);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getAcquisitionDate() {
        requireLoaded();
        return acquisitionDate;
    }

    public void setAcquisitionDate(Date acquisitionDate) {
        this.acquisitionDate = acquisitionDate;
    }

    public void setDisposalDate(Date disposalDate) {
        this.disposalDate = disposalDate;
    }

    public void setInventoryDate(Date inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setInventoryState(InventoryStateEnum inventoryState) {
        this.inventoryState = inventoryState;
    }
}
