package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.persistency.persacccreditctrl.IPersacccreditctrlDao;
import com.dravodor.accounting.persistency.persacccreditctrl.PersacccreditctrlContainer;
import com.dravodor.accounting.persistency.persacccreditlim.IPersacccreditlimDao;
import com.dravodor.accounting.persistency.persacccreditlim.PersacccreditlimContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;

import java.util.Date;

/**
 * Reads credit limits from persacccreditlim_T and writes credit control information to
 * persacccreditctrl_T.
 */
public class CreditControlPersistencyManager {

    private static final IPersacccreditlimDao limitDao =
            (IPersacccreditlimDao) UtilitiesManager.getBean("persacccreditlimDao", IPersacccreditlimDao.class);
    private static final IPersacccreditctrlDao infoDao =
            (IPersacccreditctrlDao) UtilitiesManager.getBean("persacccreditctrlDao", IPersacccreditctrlDao.class);

    /**
     * The approved limit of that type valid at date (the latest valid from it on; with a null date
     * the latest of all), null where there is none.
     */
    public static IPersonalAccountCreditLimit getApprovedLimitForDate(PersonalAccount pa, Date date, CreditLimitType type) {
        Junction filter = Restrictions.conjunction(Restrictions.eq("oidpersonalacc", pa.getObjectid()),
                Restrictions.eq("limittype", type.name()), Restrictions.eq("creditlimitstatus", CreditLimitStatus.APPROVED.name()));
        if (date != null) {
            filter.add(Restrictions.le("validfrom", date));
            filter.add(Restrictions.or(Restrictions.isNull("validuntil"), Restrictions.ge("validuntil", date)));
        }
        PersacccreditlimContainer[] rows = limitDao.getRows(new Order[] {Order.desc("validfrom")}, filter);
        return rows.length == 0 ? null : PersonalAccountCreditLimitPersistencyManager.make(rows[0]);
    }

    static void save(PersonalAccountCreditControlInformation info) {
        PersacccreditctrlContainer c = infoDao.getInitializedInstance();
        c.oidpersonalacc = info.mCustomer.getObjectid();
        c.controldate = info.mDateOfCreditControl;
        c.openamount = info.mOpenAmount;
        c.limitamount = info.mLimitAmount;
        c.maxdaysoverdue = info.mMaximumDaysOverdue;
        c.deliverystop = info.mDeliveryStop;
        c.postingstop = info.mPostingStop;
        c.iscritical = info.mIsCritical;
        c.sent = info.mSent;
        c.balanceamount = info.mBalanceAmount;
        c = infoDao.insert(SessionContext.getInstance().getSession().getUserCode(), c);
        info.setObjectid(c.getObjectid());
        info.setVersion(c.getVersion());
    }
}
