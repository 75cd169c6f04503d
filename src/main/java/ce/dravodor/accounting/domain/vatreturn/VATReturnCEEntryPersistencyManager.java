package ce.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.persistency.vatreturnentryce.IVatreturnentryceDao;
import com.dravodor.accounting.persistency.vatreturnentryce.VatreturnentryceContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads and removes the entries of VAT returns in vatreturnentryce_T: the entries of a return,
 * its single entries, and the links of period entries to the annual entry they were summed into.
 */
public class VATReturnCEEntryPersistencyManager {

    private static final IVatreturnentryceDao dao = UtilitiesManager.getBean("vatreturnentryceDao", IVatreturnentryceDao.class);

    static IVATReturnCEEntry[] getVATReturnCEEntries(VATReturnCE vatReturnCE) {
        return read(vatReturnCE, Restrictions.conjunction(Restrictions.eq("oidtaxretreport", vatReturnCE.getObjectid()),
                Restrictions.eq("issingleentry", false)));
    }

    public static IVATReturnCEEntry[] getVATReturnCESingleEntries(VATReturnCE vatReturnCE) {
        return read(vatReturnCE, Restrictions.conjunction(Restrictions.eq("oidtaxretreport", vatReturnCE.getObjectid()),
                Restrictions.eq("issingleentry", true)));
    }

    /** The entries of period returns summed into the annual entry, each with its own return. */
    public static VATReturnCEEntry[] getSingleEntriesForAnnualReport(IVATReturnCEEntry annualEntry) {
        return read(null, Restrictions.eq("oidannualentry", annualEntry.getObjectid()));
    }

    /** Unlinks the period entries summed into the entries of the return. */
    public static void cleanAnnualEntries(VATReturnCE vatReturnCE) {
        String user = SessionContext.getInstance().getSession().getUserCode();
        for (IVATReturnCEEntry annualEntry : vatReturnCE.getEntries()) {
            for (VatreturnentryceContainer row : dao.getRows(null, Restrictions.eq("oidannualentry", annualEntry.getObjectid()))) {
                row.oidannualentry = null;
                dao.update(user, row);
            }
        }
    }

    /** Deletes the entries and single entries of the return. */
    public static void cleanEntries(VATReturnCE vatReturnCE) {
        String user = SessionContext.getInstance().getSession().getUserCode();
        for (VatreturnentryceContainer row : dao.getRows(null, Restrictions.eq("oidtaxretreport", vatReturnCE.getObjectid()))) {
            dao.delete(user, row.getObjectid(), row.getVersion());
        }
    }

    private static VATReturnCEEntry[] read(VATReturnCE vatReturnCE, Criterion filter) {
        VatreturnentryceContainer[] rows = dao.getRows(new Order[] {Order.asc("sortnumber")}, filter);
        VATReturnCEEntry[] result = new VATReturnCEEntry[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = new VATReturnCEEntry(true);
            result[i].setData(vatReturnCE, rows[i].oidtaxretreport, rows[i].oidtaxassignmentno, rows[i].tax, rows[i].sortnumber);
            result[i].setNetAmount(rows[i].netamount);
            PersistentObjectUtils.takeRowStamp(result[i], rows[i]);
        }
        return result;
    }
}
