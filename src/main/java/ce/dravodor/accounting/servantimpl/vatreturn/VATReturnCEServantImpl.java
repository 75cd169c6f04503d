package ce.dravodor.accounting.servantimpl.vatreturn;

import ce.dravodor.accounting.domain.vatreturn.IVATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.IVATReturnCEEntry;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEHelper;
import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * The filters of the journal rows (TAXRETURNNLENTRY_V) behind an entry of a CE VAT return.
 */
public class VATReturnCEServantImpl {

    /** The rows of the entry's position pair reported by its return and the earlier returns of the period. */
    public static Criterion getJournalEntryFilter(IVATReturnCEEntry entry) {
        return getEntryFilter(entry, VATReturnCEHelper.getJournalReportInFilter(entry.getVATReturnCE()));
    }

    /** The rows of the entry's position pair reported by the period returns behind the annual return. */
    public static Criterion getJournalAnnualEntryFilter(IVATReturnCEEntry entry) {
        IVATReturnCE[] reports = VATReturnCEHelper.getVATReturnReports((VATReturnCE) entry.getVATReturnCE());
        return getEntryFilter(entry, VATReturnCEHelper.getJournalReportInFilter(PersistentObjectUtils.getObjectIdsArray(reports)));
    }

    private static Criterion getEntryFilter(IVATReturnCEEntry entry, Criterion reportFilter) {
        ITaxAssignmentNumber number = entry.getTaxAssignmentNumber();
        return Restrictions.conjunction(reportFilter,
                Restrictions.in("oidtaxrate", PersistentObjectUtils.getObjectIdsArray(number.getAssignedTaxRates())),
                Restrictions.in("taxaccounttype", VATReturnCEHelper.getTaxAccountType(number)));
    }
}
