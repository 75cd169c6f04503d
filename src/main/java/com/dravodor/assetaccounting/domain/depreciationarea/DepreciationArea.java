package com.dravodor.assetaccounting.domain.depreciationarea;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFrequencyEnum;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.persistency.deprarea.DeprareaContainer;
import com.dravodor.assetaccounting.persistency.deprarea.IDeprareaDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * A depreciation area of a company (table deprarea_T): a book in which its assets are depreciated.
 */
public class DepreciationArea extends PersistentObject {

    private static final IDeprareaDao dao = (IDeprareaDao) UtilitiesManager.getBean("deprareaDao", IDeprareaDao.class);

    private String code;
    private boolean belongsToBalanceSheet;
    private DepreciationFrequencyEnum depreciationFrequencies;
    private DepreciationFromUntilEnum completeRetirement;

    private DepreciationArea(DeprareaContainer c) {
        super(true);
        fill(c);
    }

    /** The area of that objectid; a missing row is reported as data not found. */
    public static DepreciationArea getDepreciationArea(String objectid) {
        return new DepreciationArea(PersistentObjectUtils.readRow(dao, objectid));
    }

    /** The company's areas by code. */
    public static DepreciationArea[] getDepreciationAreas(AccountingCompany company) {
        DeprareaContainer[] rows = dao.getRows(new Order[] {Order.asc("code")},
                Restrictions.eq("oidcompany", company.getObjectid()));
        DepreciationArea[] result = new DepreciationArea[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = new DepreciationArea(rows[i]);
        }
        return result;
    }

    /** The company's area of that code, null where there is none. */
    public static DepreciationArea getDepreciationAreaByCode(AccountingCompany company, String code) {
        for (DepreciationArea area : getDepreciationAreas(company)) {
            if (area.getCode().equals(code)) {
                return area;
            }
        }
        return null;
    }

    /** The company's area of the balance sheet, null where there is none. */
    public static DepreciationArea getDepreciationAreaBelongsToBlanceSheet(AccountingCompany company) {
        for (DepreciationArea area : getDepreciationAreas(company)) {
            if (area.getBelongsToBalanceSheet()) {
                return area;
            }
        }
        return null;
    }

    @Override
    protected void load() {
        fill(PersistentObjectUtils.readRow(dao, getObjectid()));
    }

    private void fill(DeprareaContainer c) {
        code = c.code;
        belongsToBalanceSheet = c.belongstobalsheet;
        depreciationFrequencies = DepreciationFrequencyEnum.valueOf(c.deprfrequency);
        completeRetirement = DepreciationFromUntilEnum.valueOf(c.completeretirement);
        PersistentObjectUtils.takeRowStamp(this, c);
    }

    public String getCode() {
        return code;
    }

    public boolean getBelongsToBalanceSheet() {
        return belongsToBalanceSheet;
    }

    public DepreciationFrequencyEnum getDepreciationFrequencies() {
        return depreciationFrequencies;
    }

    /** Up to when the area is depreciated in the period of a full disposal. */
    public DepreciationFromUntilEnum getCompleteRetirement() {
        return completeRetirement;
    }
}
