/*
 * Maps fixed assets, their areas and their transactions between domain objects and the containers
 * of fixedasset_T, faarea_T and fatransaction_T. Each type has a private fill that copies a row's
 * columns into the object's package-private fields and takes the row stamp. Each also has a load
 * that reads the row by objectid and fills, and a save that builds a fresh container from every
 * field and hands it with the object to writeRow. Enums are stored by name and read back with
 * valueOf. The company and depreciation areas are read back through their own lookups.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.assetaccounting.fixedasset.InventoryStateEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.assetaccounting.persistency.faarea.FaareaContainer;
import com.dravodor.assetaccounting.persistency.faarea.IFaareaDao;
import com.dravodor.assetaccounting.persistency.fatransaction.FatransactionContainer;
import com.dravodor.assetaccounting.persistency.fatransaction.IFatransactionDao;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedasset.IFixedassetDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import static com.dravodor.serverbase.persistency.PersistentObjectUtils.readRow;
import static com.dravodor.serverbase.persistency.PersistentObjectUtils.takeRowStamp;
import static com.dravodor.serverbase.persistency.PersistentObjectUtils.writeRow;

/**
 * Reads and writes fixed assets (fixedasset_T), their areas (faarea_T) and transactions (fatransaction_T).
 */
public class FixedAssetPersistencyManager {

    private static final IFixedassetDao assetDao =
            (IFixedassetDao) UtilitiesManager.getBean("fixedassetDao", IFixedassetDao.class);
    private static final IFaareaDao areaDao = (IFaareaDao) UtilitiesManager.getBean("faareaDao", IFaareaDao.class);
    private static final IFatransactionDao transactionDao =
            (IFatransactionDao) UtilitiesManager.getBean("fatransactionDao", IFatransactionDao.class);

    /**
     * The company's asset of that code in folder, built read-only from the first matching row, or
     * null where no row matches. The folder is compared by its enum name, as save writes it.
     */
    static FixedAssetData getFixedAssetByCode(AccountingCompany company, String code, FolderEnum folder) {
        FixedassetContainer[] rows = assetDao.getRows(null, Restrictions.conjunction(
                Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code),
                Restrictions.eq("folder", folder.name())));
        if (rows.length == 0) {
            return null;
        }
        FixedAssetData asset = new FixedAssetData(true);
        fill(asset, rows[0]);
        return asset;
    }

    static void load(FixedAssetData asset) {
        fill(asset, readRow(assetDao, asset.getObjectid()));
    }

    private static void fill(FixedAssetData asset, FixedassetContainer c) {
        // The company is looked up from the stored objectid on every fill; nothing is cached here.
        asset.company = AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany);
        asset.code = c.code;
        // valueOf throws where the stored name is null or matches no constant, so every row needs
        // a valid folder; inventory state alone may be null.
        asset.folder = FolderEnum.valueOf(c.folder);
        asset.description = c.description;
        asset.acquisitionDate = c.acquisitiondate;
        asset.disposalDate = c.disposaldate;
        asset.inventoryDate = c.inventorydate;
        // Inventory state is optional: a null column gives a null enum here, and save writes a
        // null enum back as null.
        asset.inventoryState = c.inventorystate == null ? null : InventoryStateEnum.valueOf(c.inventorystate);
        takeRowStamp(asset, c);
    }

    static void save(FixedAssetData asset) {
        // Every column is set from the object on a fresh container, so a field left null in memory
        // is passed on as null.
        FixedassetContainer c = assetDao.getInitializedInstance();
        c.oidcompany = asset.company.getObjectid();
        c.code = asset.code;
        c.folder = asset.folder.name();
        c.description = asset.description;
        c.acquisitiondate = asset.acquisitionDate;
        c.disposaldate = asset.disposalDate;
        c.inventorydate = asset.inventoryDate;
        c.inventorystate = asset.inventoryState == null ? null : asset.inventoryState.name();
        writeRow(assetDao, asset, c);
    }

    static FixedAssetArea[] getFixedAssetAreas(FixedAssetData asset) {
        // A new asset has no stored areas yet, so the query is skipped and an empty array is
        // returned.
        FaareaContainer[] rows = asset.isNew() ? new FaareaContainer[0]
                : areaDao.getRows(null, Restrictions.eq("oidfixedasset", asset.getObjectid()));
        FixedAssetArea[] result = new FixedAssetArea[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // The package-private constructor is used so that reading areas does not register them
            // with the asset again; FixedAssetData keeps the result as its list.
            result[i] = new FixedAssetArea(asset);
            fill(result[i], rows[i]);
        }
        return result;
    }

    static void load(FixedAssetArea area) {
        fill(area, readRow(areaDao, area.getObjectid()));
    }

    private static void fill(FixedAssetArea area, FaareaContainer c) {
        // Each area fill reads its depreciation area row anew by objectid.
        area.deprArea = DepreciationArea.getDepreciationArea(c.oiddeprarea);
        area.usefulLife = c.usefullife;
        area.processingDate = c.processingdate;
        area.isFullDisposed = c.isfulldisposed;
        area.retirementDate = c.retirementdate;
        area.acquisitionValue = c.acquisitionvalue;
        area.accumulatedDepreciation = c.accumdepreciation;
        area.bookValue = c.bookvalue;
        area.deprEndDate = c.deprenddate;
        takeRowStamp(area, c);
    }

    static void save(FixedAssetArea area) {
        FaareaContainer c = areaDao.getInitializedInstance();
        // Needs the asset and the depreciation area set, since their objectids become the row's
        // foreign keys.
        c.oidfixedasset = area.fixedAsset.getObjectid();
        c.oiddeprarea = area.deprArea.getObjectid();
        c.usefullife = area.usefulLife;
        c.processingdate = area.processingDate;
        c.isfulldisposed = area.isFullDisposed;
        c.retirementdate = area.retirementDate;
        c.acquisitionvalue = area.acquisitionValue;
        c.accumdepreciation = area.accumulatedDepreciation;
        c.bookvalue = area.bookValue;
        c.deprenddate = area.deprEndDate;
        writeRow(areaDao, area, c);
    }

    /** The asset's transactions in deprArea, of type (null for all), by processing date and number. */
    static FixedAssetTransaction[] getTransactions(FixedAssetData asset, DepreciationArea deprArea, TransactionEnum type) {
        // Asset and depreciation area are always filtered on; the type is added to the same
        // conjunction only when it is given.
        Junction filter = Restrictions.conjunction(Restrictions.eq("oidfixedasset", asset.getObjectid()),
                Restrictions.eq("oiddeprarea", deprArea.getObjectid()));
        if (type != null) {
            filter.add(Restrictions.eq("transactiontype", type.name()));
        }
        FatransactionContainer[] rows = transactionDao.getRows(
                new Order[] {Order.asc("processingdate"), Order.asc("seqnumber")}, filter);
        FixedAssetTransaction[] result = new FixedAssetTransaction[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // Built read-only, with asset and area taken from the arguments rather than read from
            // the row; fill sets the rest.
            result[i] = new FixedAssetTransaction(true);
            result[i].fixedAsset = asset;
            result[i].deprArea = deprArea;
            fill(result[i], rows[i]);
        }
        return result;
    }

    static void load(FixedAssetTransaction t) {
        FatransactionContainer c = readRow(transactionDao, t.getObjectid());
        // load sets the depreciation area from the row but leaves fixedAsset as it was.
        t.deprArea = DepreciationArea.getDepreciationArea(c.oiddeprarea);
        fill(t, c);
    }

    private static void fill(FixedAssetTransaction t, FatransactionContainer c) {
        t.oidCompany = c.oidcompany;
        t.transactionSeqNumber = c.seqnumber;
        // The type must be a valid name; the two disposal rules may be null and then stay null.
        t.transactionEnum = TransactionEnum.valueOf(c.transactiontype);
        t.amount = c.amount;
        t.salesAmount = c.salesamount;
        t.processingDate = c.processingdate;
        t.oidFinancialYear = c.oidfinancialyear;
        t.documentDate = c.documentdate;
        t.transactionDate = c.transactiondate;
        t.referenceNumber = c.referencenumber;
        t.sequenceNumber = c.sequencenumber;
        t.orderNumber = c.ordernumber;
        t.postingText = c.postingtext;
        t.quantity = c.quantity;
        t.quantityUnit = c.quantityunit;
        t.oidPersonalAccount = c.oidpersonalaccount;
        t.calcMethod = c.calcmethod;
        t.fullDisposDeprecUntil = c.fulldisposuntil == null ? null : DepreciationFromUntilEnum.valueOf(c.fulldisposuntil);
        t.partialDisposDeprecUntil = c.partdisposuntil == null ? null : DepreciationFromUntilEnum.valueOf(c.partdisposuntil);
        takeRowStamp(t, c);
    }

    static void save(FixedAssetTransaction t) {
        FatransactionContainer c = transactionDao.getInitializedInstance();
        c.oidcompany = t.oidCompany;
        // The transaction keeps objects for asset and area but plain objectid strings for company,
        // financial year and personal account; only the first two are converted here.
        c.oidfixedasset = PersistentObjectUtils.getObjectidForContainer(t.fixedAsset);
        c.oiddeprarea = PersistentObjectUtils.getObjectidForContainer(t.deprArea);
        c.seqnumber = t.transactionSeqNumber;
        c.transactiontype = t.transactionEnum.name();
        c.amount = t.amount;
        c.salesamount = t.salesAmount;
        c.processingdate = t.processingDate;
        c.oidfinancialyear = t.oidFinancialYear;
        c.documentdate = t.documentDate;
        c.transactiondate = t.transactionDate;
        c.referencenumber = t.referenceNumber;
        c.sequencenumber = t.sequenceNumber;
        c.ordernumber = t.orderNumber;
        c.postingtext = t.postingText;
        c.quantity = t.quantity;
        c.quantityunit = t.quantityUnit;
        c.oidpersonalaccount = t.oidPersonalAccount;
        c.calcmethod = t.calcMethod;
        c.fulldisposuntil = t.fullDisposDeprecUntil == null ? null : t.fullDisposDeprecUntil.name();
        c.partdisposuntil = t.partialDisposDeprecUntil == null ? null : t.partialDisposDeprecUntil.name();
        writeRow(transactionDao, t, c);
    }
}
