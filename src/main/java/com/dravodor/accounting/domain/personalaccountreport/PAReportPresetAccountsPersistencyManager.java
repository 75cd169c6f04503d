/*
 * Writes and removes the link rows that tie a report preset to the personal accounts it selects,
 * one row per account keyed by the preset's objectid. Each change is stamped with the current
 * session's user code. The DAO is looked up once, when the class is initialised.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.persistency.pareportpreacc.IPareportpreaccDao;
import com.dravodor.accounting.persistency.pareportpreacc.PareportpreaccContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;

/**
 * The personal accounts a preset selects (table pareportpreacc_T).
 */
public class PAReportPresetAccountsPersistencyManager {

    private static final IPareportpreaccDao dao = UtilitiesManager.getBean("pareportpreaccDao", IPareportpreaccDao.class);

    /**
     * A null account array inserts nothing. Otherwise every entry gets its own row holding both
     * objectids, so an account listed twice gets two rows.
     */
    static void insert(PersonalAccountReportPreset preset) {
        if (preset.getPersonalAccounts() == null) {
            return;
        }
        for (PersonalAccount account : preset.getPersonalAccounts()) {
            PareportpreaccContainer row = dao.getInitializedInstance();
            row.oidpreset = preset.getObjectid();
            row.oidpersonalaccount = account.getObjectid();
            dao.insert(SessionContext.getInstance().getSession().getUserCode(), row);
        }
    }

    static void delete(PersonalAccountReportPreset preset) {
        // Every row carrying this preset's objectid is deleted, each one passing the version read
        // back in the same query.
        for (PareportpreaccContainer row : dao.getRows(null, Restrictions.eq("oidpreset", preset.getObjectid()))) {
            dao.delete(SessionContext.getInstance().getSession().getUserCode(), row.getObjectid(), row.getVersion());
        }
    }
}
