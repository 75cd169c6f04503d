/*
 * Reads the nominal ledger entries that belong to one row of the tax return journal, taking those
 * of the same transaction and tax rate, ordered by entry number.
 */
package ce.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.nominaltransactionbase.EntryTypeEnum;
import com.dravodor.accounting.domain.nominaltransactionbase.EntryTypeMapper;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.taxreturnnlentry.TaxreturnnlentryContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/**
 * Finds the contra entries of a reported tax entry: the nominal entries of its transaction that
 * carry its tax rate, by entry number.
 */
public class VATReturnCEContraEntryCalculator {

    private static final INlentryDao dao = UtilitiesManager.getBean("nlentryDao", INlentryDao.class);

    public static NlentryContainer[] getContraEntries(TaxreturnnlentryContainer taxEntry) {
        // All three conditions must hold: the same oidtransaction and oidtaxrate as the tax entry,
        // and an entry type equal to the stored string of ETE_NOMINALENTRY. Entries of other types
        // in the same transaction are therefore left out.
        return dao.getRows(new Order[] {Order.asc("entrynumber")}, Restrictions.conjunction(
                Restrictions.eq("oidtransaction", taxEntry.oidtransaction),
                Restrictions.eq("entrytype", EntryTypeMapper.toString(EntryTypeEnum.ETE_NOMINALENTRY)),
                Restrictions.eq("oidtaxrate", taxEntry.oidtaxrate)));
    }
}
