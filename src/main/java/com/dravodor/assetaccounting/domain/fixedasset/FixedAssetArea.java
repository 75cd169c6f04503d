/*
 * Holds a fixed asset's values in one depreciation area and moves them to and from faarea_T
 * through FixedAssetPersistencyManager, which fills the package-private fields on load and writes
 * all of them on save. The calculation results arrive together through setDepreciation and stay in
 * memory until the area is saved.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The values of a fixed asset in one depreciation area (table faarea_T): its useful life in months
 * and what its depreciation calculation last gave.
 */
public class FixedAssetArea extends PersistentObject {

    FixedAssetData fixedAsset;
    DepreciationArea deprArea;
    int usefulLife;
    Date processingDate;
    boolean isFullDisposed;
    Date retirementDate;
    BigDecimal acquisitionValue;
    BigDecimal accumulatedDepreciation;
    BigDecimal bookValue;
    Date deprEndDate;

    public FixedAssetArea(FixedAssetData fixedAsset, DepreciationArea deprArea) {
        this.fixedAsset = fixedAsset;
        this.deprArea = deprArea;
        // A new area registers itself in its asset's list at once, so getFixedAssetAreas shows it
        // before it is saved.
        fixedAsset.addFixedAssetArea(this);
    }

    /**
     * The read-only form used when areas are read from rows; it does not register with the asset,
     * since the persistency manager builds that list itself.
     */
    FixedAssetArea(FixedAssetData fixedAsset) {
        super(true);
        this.fixedAsset = fixedAsset;
    }

    @Override
    protected void load() {
        FixedAssetPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        FixedAssetPersistencyManager.save(this);
    }

    public FixedAssetData getFixedAsset() {
        return fixedAsset;
    }

    public DepreciationArea getDeprArea() {
        return deprArea;
    }

    /**
     * Useful life in months; DepreciationCalculation depreciates nothing where it is 0 or less.
     */
    public int getUsefulLife() {
        return usefulLife;
    }

    public void setUsefulLife(int usefulLife) {
        this.usefulLife = usefulLife;
    }

    /** The day up to which the area's depreciation has been processed. */
    public Date getProcessingDate() {
        return processingDate;
    }

    public void setIsFullDisposed(boolean isFullDisposed) {
        this.isFullDisposed = isFullDisposed;
    }

    public void setRetirementDate(Date retirementDate) {
        this.retirementDate = retirementDate;
    }

    /** Takes the result of a depreciation calculation. */
    public void setDepreciation(BigDecimal acquisitionValue, BigDecimal accumulatedDepreciation, BigDecimal bookValue,
            Date deprEndDate) {
        this.acquisitionValue = acquisitionValue;
        this.accumulatedDepreciation = accumulatedDepreciation;
        this.bookValue = bookValue;
        this.deprEndDate = deprEndDate;
    }
}
