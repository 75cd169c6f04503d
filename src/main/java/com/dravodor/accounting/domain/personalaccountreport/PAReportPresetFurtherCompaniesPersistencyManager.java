/*
 * Writes and removes the link rows that tie a report preset to its further accounting companies,
 * one row per company keyed by the preset's objectid. Each change is stamped with the current
 * session's user code. The DAO is looked up once, when the class is initialised.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.persistency.pareportprecomp.IPareportprecompDao;
import com.dravodor.accounting.persistency.pareportprecomp.PareportprecompContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;

/**
 * The further companies a preset reports on (table pareportprecomp_T).
 */
public class PAReportPresetFurtherCompaniesPersistencyManager {

    private static final IPareportprecompDao dao = UtilitiesManager.getBean("pareportprecompDao", IPareportprecompDao.class);

    /**
     * A null company array inserts nothing. Otherwise every entry gets its own row holding both
     * objectids, so a company listed twice gets two rows.
     */
    static void insert(PersonalAccountReportPreset preset) {
        if (preset.getFurtherCompanies() == null) {
            return;
        }
        for (AccountingCompany company : preset.getFurtherCompanies()) {
            PareportprecompContainer row = dao.getInitializedInstance();
            row.oidpreset = preset.getObjectid();
            row.oidcompany = company.getObjectid();
            dao.insert(SessionContext.getInstance().getSession().getUserCode(), row);
        }
    }

    static void delete(PersonalAccountReportPreset preset) {
        // Every row carrying this preset's objectid is deleted, each one passing the version read
        // back in the same query.
        for (PareportprecompContainer row : dao.getRows(null, Restrictions.eq("oidpreset", preset.getObjectid()))) {
            dao.delete(SessionContext.getInstance().getSession().getUserCode(), row.getObjectid(), row.getVersion());
        }
    }
}
