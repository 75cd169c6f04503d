package com.dravodor.assetaccounting.domain.fafinancialyear;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.persistency.fafinyear.FafinyearContainer;
import com.dravodor.assetaccounting.persistency.fafinyear.IFafinyearDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.Date;

/**
 * A financial year of the asset accounting of a company (table fafinyear_T); a closed one takes no
 * more depreciation.
 */
public class FAFinancialYear extends PersistentObject {

    private static final IFafinyearDao dao = (IFafinyearDao) UtilitiesManager.getBean("fafinyearDao", IFafinyearDao.class);

    private Date validFrom;
    private Date validUntil;
    private boolean closed;

    private FAFinancialYear(FafinyearContainer c) {
        super(true);
        fill(c);
    }

    /** The company's years, the earliest first. */
    public static FAFinancialYear[] getFAFinancialYears(AccountingCompany company) {
        FafinyearContainer[] rows = dao.getRows(new Order[] {Order.asc("validfrom")},
                Restrictions.eq("oidcompany", company.getObjectid()));
        FAFinancialYear[] result = new FAFinancialYear[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = new FAFinancialYear(rows[i]);
        }
        return result;
    }

    /** The company's year that holds date, null where there is none. */
    public static FAFinancialYear getFAFinancialYearForDate(AccountingCompany company, Date date) {
        for (FAFinancialYear year : getFAFinancialYears(company)) {
            if (DateHelper.between(date, year.validFrom, year.validUntil)) {
                return year;
            }
        }
        return null;
    }

    /** The year that holds date where it is still open, so that date can be its last depreciation date; else null. */
    public static FAFinancialYear getFAFinancialYearForLastDeprDate(AccountingCompany company, Date date) {
        FAFinancialYear year = getFAFinancialYearForDate(company, date);
        return year == null || year.closed ? null : year;
    }

    @Override
    protected void load() {
        fill(PersistentObjectUtils.readRow(dao, getObjectid()));
    }

    private void fill(FafinyearContainer c) {
        validFrom = c.validfrom;
        validUntil = c.validuntil;
        closed = c.closed;
        PersistentObjectUtils.takeRowStamp(this, c);
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidUntil() {
        return validUntil;
    }
}
