/*
 * Recalculates depreciation for one fixed asset after some of its transactions are stored or
 * cancelled. updateDepreciationCalculation finds each depreciation area the given transactions
 * touch and reloads that area's stored transactions. When the transactions are being cancelled, it
 * drops them from that list. It then runs a fresh DepreciationCalculation over the remaining list
 * and marks the area for saving. isOneOf does the objectid match for that filter.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculation;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;

import java.util.ArrayList;
import java.util.List;

/**
 * What follows from stored fixed asset transactions.
 */
public class FixedAssetTransactionManager {

    /**
     * Calculates the depreciation anew in each area that transactions touch, from the area's stored
     * transactions, and has each area saved with the result. Cancelled transactions are left out of it.
     */
    public static void updateDepreciationCalculation(FixedAssetTransaction[] transactions, FixedAssetData fixedAsset,
            boolean cancelled) {
        // Holds the object ids of areas already recalculated, so an area touched by several given
        // transactions is done once. For example, T1 and T2 in area A and T3 in area B give two
        // runs.
        List<String> done = new ArrayList<>();
        for (FixedAssetTransaction transaction : transactions) {
            DepreciationArea deprArea = transaction.getDeprArea();
            if (done.contains(deprArea.getObjectid())) {
                continue;
            }
            done.add(deprArea.getObjectid());
            List<FixedAssetTransaction> areaTransactions = new ArrayList<>();
            for (FixedAssetTransaction stored : FixedAssetTransaction.getTransactions(fixedAsset, deprArea)) {
                // When cancelled is set, a stored transaction whose objectid matches a given one
                // is left out: stored T1, T2 and T4 with T1 and T2 given leaves only T4. Otherwise
                // every stored transaction counts.
                if (!cancelled || !isOneOf(stored, transactions)) {
                    areaTransactions.add(stored);
                }
            }
            FixedAssetArea area = fixedAsset.getFixedAssetArea(deprArea);
            DepreciationCalculation calculation = new DepreciationCalculation(area, DepreciationFunctionEnum.DEFE_CALCULATION);
            // The filtered list is handed over before calculate runs, and the area from fixedAsset
            // is marked for saving only after that.
            calculation.buildTransactionsCache(areaTransactions.toArray(new FixedAssetTransaction[0]));
            calculation.calculate();
            area.makeSaveable();
        }
    }

    private static boolean isOneOf(FixedAssetTransaction stored, FixedAssetTransaction[] transactions) {
        for (FixedAssetTransaction transaction : transactions) {
            // Matches by objectid, not identity, so a reloaded copy of a given transaction still
            // counts as one of them.
            if (stored.getObjectid().equals(transaction.getObjectid())) {
                return true;
            }
        }
        return false;
    }
}
