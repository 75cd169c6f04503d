package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.refusalreason.RefusalReasonPersistencyManager;
import com.dravodor.accounting.persistency.persacclimit.IPersacclimitDao;
import com.dravodor.accounting.persistency.persacclimit.PersacclimitContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/**
 * Reads the credit and insurance limits of personal accounts from persacclimit_T, by valid-from date.
 */
public class PersonalAccountCreditLimitPersistencyManager {

    private static final IPersacclimitDao dao =
            (IPersacclimitDao) UtilitiesManager.getBean("persacclimitDao", IPersacclimitDao.class);

    public static PersonalAccountCreditLimit[] getPersonalAccountCreditLimits(String oidPersonalAccount) {
        return read(Restrictions.eq("oidpersonalacc", oidPersonalAccount));
    }

    public static PersonalAccountCreditLimit[] getPersonalAccountCreditLimitsOfType(String oidPersonalAccount,
            CreditLimitType type) {
        return read(Restrictions.and(Restrictions.eq("oidpersonalacc", oidPersonalAccount),
                Restrictions.eq("creditlimittype", type.name())));
    }

    private static PersonalAccountCreditLimit[] read(Criterion filter) {
        PersacclimitContainer[] rows = dao.getRows(new Order[] {Order.asc("validfrom")}, filter);
        PersonalAccountCreditLimit[] result = new PersonalAccountCreditLimit[rows.length];
        for (int i = 0; i < rows.length; i++) {
            PersacclimitContainer c = rows[i];
            result[i] = new PersonalAccountCreditLimit(CreditLimitType.valueOf(c.creditlimittype),
                    CreditLimitStatus.valueOf(c.creditlimitstatus), c.limitamount, c.validfrom, c.validuntil,
                    c.maxdaysoverdue, c.note,
                    c.oidrefusalreason == null ? null : RefusalReasonPersistencyManager.getRefusalReason(c.oidrefusalreason));
        }
        return result;
    }
}
