/*
 * Builds a read-only TermOfPayment in one pass from three tables: the term row by objectid, then
 * its descriptions and its conditions, each queried by the term's objectid. Integer columns
 * holding Integer.MIN_VALUE are turned into absent due days by dueDays. Discount slots without a
 * percent become null through discount. The DAOs are fetched once when the class initializes and
 * are shared by all calls.
 */
package com.dravodor.accounting.domain.termsofpayment;

import com.dravodor.accounting.persistency.termofpayment.ITermofpaymentDao;
import com.dravodor.accounting.persistency.termofpayment.TermofpaymentContainer;
import com.dravodor.accounting.persistency.termofpaymentcond.ITermofpaymentcondDao;
import com.dravodor.accounting.persistency.termofpaymentcond.TermofpaymentcondContainer;
import com.dravodor.accounting.persistency.termofpaymentdesc.ITermofpaymentdescDao;
import com.dravodor.accounting.persistency.termofpaymentdesc.TermofpaymentdescContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads terms of payment from termofpayment_T, their conditions from termofpaymentcond_T and their
 * descriptions from termofpaymentdesc_T. Unset due days and month are NULL; a condition or discount
 * with neither has no due days, a discount without percent is none.
 */
public class TermOfPaymentPersistencyManager {

    private static final ITermofpaymentDao dao = (ITermofpaymentDao) UtilitiesManager.getBean("termofpaymentDao",
            ITermofpaymentDao.class);
    private static final ITermofpaymentcondDao conditionDao = (ITermofpaymentcondDao) UtilitiesManager.getBean(
            "termofpaymentcondDao", ITermofpaymentcondDao.class);
    private static final ITermofpaymentdescDao descriptionDao = (ITermofpaymentdescDao) UtilitiesManager.getBean(
            "termofpaymentdescDao", ITermofpaymentdescDao.class);

    /** The term of that objectid; a missing row is reported as data not found. */
    public static ITermOfPayment getTermOfPayment(String objectid) {
        TermofpaymentContainer container = dao.getRowByObjectID(objectid);
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        TermOfPayment term = new TermOfPayment(true);
        term.setObjectid(container.getObjectid());
        term.setTimestamp(container.getObjectTS());
        term.setLastuser(container.getLastUserid());
        term.setVersion(container.getVersion());
        term.mCode = container.code;
        term.mImportCode = container.importcode;
        term.mStop = container.stop;
        term.mUseUltimo = container.useultimo;
        term.mNote = container.note;
        // valueOf needs the column to hold an enum name exactly, such as CHAIN; any other text
        // throws IllegalArgumentException.
        term.mType = TermOfPaymentType.valueOf(container.type);
        // Insertion order keeps the ascending language order of the query; a repeated language
        // would keep the later row's text.
        Map<String, String> descriptions = new LinkedHashMap<>();
        for (TermofpaymentdescContainer row : descriptionDao.getRows(new Order[] {Order.asc("language")},
                Restrictions.eq("oidtermofpayment", objectid))) {
            descriptions.put(row.language, row.description);
        }
        term.mDescriptions = new TermOfPaymentDescriptions(descriptions);
        // Sorting by seqno fixes the array index, so the lowest seqno becomes the condition that
        // the standard and by-amount getters return.
        TermofpaymentcondContainer[] rows = conditionDao.getRows(new Order[] {Order.asc("seqno")},
                Restrictions.eq("oidtermofpayment", objectid));
        term.mConditions = new PaymentCondition[rows.length];
        for (int i = 0; i < rows.length; i++) {
            TermofpaymentcondContainer row = rows[i];
            // Every condition gets exactly three discount slots, in column order 1 to 3; a slot
            // without a percent stays null in the array.
            term.mConditions[i] = new PaymentCondition(dueDays(row.duedays, row.duemonth),
                    row.modeofpayment == null ? null : ModeOfPayment.valueOf(row.modeofpayment),
                    new ISettlementDiscount[] {discount(row.disc1percent, row.disc1duedays, row.disc1month),
                            discount(row.disc2percent, row.disc2duedays, row.disc2month),
                            discount(row.disc3percent, row.disc3duedays, row.disc3month)},
                    row.validfromday, row.percentage);
        }
        return term;
    }

    /**
     * Returns null only when both columns were NULL, read as Integer.MIN_VALUE. If only one is
     * set, the other keeps MIN_VALUE, so days 30 with a NULL month gives DueDays(30, MIN_VALUE).
     */
    private static IDueDays dueDays(int days, int month) {
        return days == Integer.MIN_VALUE && month == Integer.MIN_VALUE ? null : new DueDays(days, month);
    }

    /**
     * The percent alone decides whether a discount exists. A NULL percent drops the slot even when
     * days are set, while percent 2 with both day columns NULL yields a discount with null due
     * days.
     */
    private static ISettlementDiscount discount(BigDecimal percent, int days, int month) {
        return percent == null ? null : new SettlementDiscount(percent, dueDays(days, month));
    }
}
