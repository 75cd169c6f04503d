/*
 * Looks up payment arrangements for an open item and wraps each row in a PaymentArrangement. The
 * valid ones are those owned by the item's personal account or by the given association, whose
 * validity range contains the item's document date.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.paymentarrangement.PaymentArrangement;
import com.dravodor.accounting.persistency.payarrangement.IPayarrangementDao;
import com.dravodor.accounting.persistency.payarrangement.PayarrangementContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Finds the payment arrangements (payarrangement_T) that apply to an open item. */
public class OpenItemPaymentArrangementManager {

    /**
     * The DAO is fetched once, when the class is initialised, and shared by all calls.
     */
    private static final IPayarrangementDao dao = UtilitiesManager.getBean("payarrangementDao", IPayarrangementDao.class);

    /**
     * The arrangements of the item's personal account, and of the association where its objectid
     * is given, valid on the item's document date.
     */
    public static List<PaymentArrangement> getValidPaymentArrangements(String oidPersonalAccountAssociation, OpenItem openItem) {
        Criterion owner = Restrictions.eq("oidpersonalacc", openItem.getPersonalAccount().getObjectid());
        // Without an association, only the personal account's rows match.
        if (oidPersonalAccountAssociation != null) {
            owner = Restrictions.or(owner, Restrictions.eq("oidpersaccassoc", oidPersonalAccountAssociation));
        }
        Date date = openItem.getDocumentDate();
        // Both bounds are inclusive and an empty bound is open, so a row valid from the first to
        // the last of a month applies to a document dated on either day; ties on validfrom are
        // ordered by objectid.
        PayarrangementContainer[] rows = dao.getRows(new Order[] {Order.asc("validfrom"), Order.asc("objectid")},
                Restrictions.conjunction(owner,
                        Restrictions.or(Restrictions.isNull("validfrom"), Restrictions.le("validfrom", date)),
                        Restrictions.or(Restrictions.isNull("validuntil"), Restrictions.ge("validuntil", date))));
        // The list keeps the query order and is empty when nothing matches.
        List<PaymentArrangement> result = new ArrayList<>();
        for (PayarrangementContainer row : rows) {
            result.add(new PaymentArrangement(row));
        }
        return result;
    }

    /** A missing row is reported as data not found. */
    public static PaymentArrangement getPaymentArrangement(String objectid) {
        return new PaymentArrangement(PersistentObjectUtils.readRow(dao, objectid));
    }
}
