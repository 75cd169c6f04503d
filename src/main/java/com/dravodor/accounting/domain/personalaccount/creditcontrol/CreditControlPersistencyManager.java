/*
 * Inserts one credit control snapshot as a new row. save copies every field of the information
 * object into a fresh container and inserts it under the current session's user code. It then
 * writes the row's objectid and version back onto the object.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.persistency.persacccreditctrl.IPersacccreditctrlDao;
import com.dravodor.accounting.persistency.persacccreditctrl.PersacccreditctrlContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;

/**
 * Writes credit control information to persacccreditctrl_T.
 */
public class CreditControlPersistencyManager {

    /**
     * Looked up once when the class is initialised and shared by all calls.
     */
    private static final IPersacccreditctrlDao infoDao =
            (IPersacccreditctrlDao) UtilitiesManager.getBean("persacccreditctrlDao", IPersacccreditctrlDao.class);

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
        // The returned container is used from here on, and its objectid and version are copied
        // back so the object matches its stored row.
        c = infoDao.insert(SessionContext.getInstance().getSession().getUserCode(), c);
        info.setObjectid(c.getObjectid());
        info.setVersion(c.getVersion());
    }
}
