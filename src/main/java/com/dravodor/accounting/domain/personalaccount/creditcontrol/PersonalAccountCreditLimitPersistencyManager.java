/*
 * Reads persacccreditlim_T rows and turns each into a PersonalAccountCreditLimit through make. The
 * two list methods filter by account, and optionally by limit type, and return all matches in
 * ascending validfrom order. getApprovedLimitForDate also filters by approved status and validity,
 * and takes the first row in descending order.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.refusalreason.RefusalReasonPersistencyManager;
import com.dravodor.accounting.persistency.persacccreditlim.IPersacccreditlimDao;
import com.dravodor.accounting.persistency.persacccreditlim.PersacccreditlimContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

import java.util.Date;

/**
 * Reads the credit and insurance limits of personal accounts from persacccreditlim_T, by valid-from date.
 */
public class PersonalAccountCreditLimitPersistencyManager {

    /**
     * Fetched once at class initialisation and shared by every call.
     */
    private static final IPersacccreditlimDao dao =
            (IPersacccreditlimDao) UtilitiesManager.getBean("persacccreditlimDao", IPersacccreditlimDao.class);

    public static PersonalAccountCreditLimit[] getPersonalAccountCreditLimits(String oidPersonalAccount) {
        return read(Restrictions.eq("oidpersonalacc", oidPersonalAccount));
    }

    public static PersonalAccountCreditLimit[] getPersonalAccountCreditLimitsOfType(String oidPersonalAccount,
            CreditLimitType type) {
        // The type is matched by its enum name, as stored in limittype.
        return read(Restrictions.and(Restrictions.eq("oidpersonalacc", oidPersonalAccount),
                Restrictions.eq("limittype", type.name())));
    }

    /**
     * The approved limit of that type valid at date (the latest valid from it on; with a null date
     * the latest of all), null where there is none.
     */
    public static IPersonalAccountCreditLimit getApprovedLimitForDate(PersonalAccount pa, Date date, CreditLimitType type) {
        // Account, type and approved status must all match; the status is also compared by name.
        Junction filter = Restrictions.conjunction(Restrictions.eq("oidpersonalacc", pa.getObjectid()),
                Restrictions.eq("limittype", type.name()), Restrictions.eq("creditlimitstatus", CreditLimitStatus.APPROVED.name()));
        if (date != null) {
            filter.add(Restrictions.le("validfrom", date));
            // A row passes when validfrom is on or before date, and validuntil is null or on or
            // after it.
            filter.add(Restrictions.or(Restrictions.isNull("validuntil"), Restrictions.ge("validuntil", date)));
        }
        PersacccreditlimContainer[] rows = dao.getRows(new Order[] {Order.desc("validfrom")}, filter);
        // Example: take one row valid from day 1 to day 10 and one valid from day 5 with no end,
        // and a date of day 7; the first fails the validuntil test and the second is returned.
        // With a null date both match, and the day 5 row comes first.
        return rows.length == 0 ? null : make(rows[0]);
    }

    private static PersonalAccountCreditLimit[] read(Criterion filter) {
        PersacccreditlimContainer[] rows = dao.getRows(new Order[] {Order.asc("validfrom")}, filter);
        PersonalAccountCreditLimit[] result = new PersonalAccountCreditLimit[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = make(rows[i]);
        }
        return result;
    }

    private static PersonalAccountCreditLimit make(PersacccreditlimContainer c) {
        // valueOf throws IllegalArgumentException for a stored type or status name that matches no
        // constant; the refusal reason is looked up only when its objectid is present.
        return new PersonalAccountCreditLimit(CreditLimitType.valueOf(c.limittype),
                CreditLimitStatus.valueOf(c.creditlimitstatus), c.limitamount, c.validfrom, c.validuntil,
                c.maxdaysoverdue, c.note,
                c.oidrefusalreason == null ? null : RefusalReasonPersistencyManager.getRefusalReason(c.oidrefusalreason));
    }
}
