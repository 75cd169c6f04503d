/*
 * Turns rows of the three Z4 tables into domain objects. getZ4Payment builds a read-only payment
 * and loads it. Loading the payment loads its session through the row's oidz4session, and loading
 * the session resolves its company. Entries are read separately, on demand, through getEntries and
 * sorted by sortnumber. Each id column is resolved through its own persistency manager, and each
 * enum column is decoded by its position. The three DAOs are fetched once, at class
 * initialisation, and shared by all calls.
 */
package de.dravodor.accounting.domain.z4session;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.servicetypeawv.ServiceTypeAWVPersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;
import de.dravodor.accounting.persistency.z4payment.IZ4paymentDao;
import de.dravodor.accounting.persistency.z4payment.Z4paymentContainer;
import de.dravodor.accounting.persistency.z4paymententry.IZ4paymententryDao;
import de.dravodor.accounting.persistency.z4paymententry.Z4paymententryContainer;
import de.dravodor.accounting.persistency.z4session.IZ4sessionDao;
import de.dravodor.accounting.persistency.z4session.Z4sessionContainer;
import de.dravodor.accounting.z4session.Z4PaymentEntryTypeEnum;
import java.util.function.Function;

import static com.dravodor.serverbase.persistency.PersistentObjectUtils.readRow;
import static com.dravodor.serverbase.persistency.PersistentObjectUtils.takeRowStamp;

/**
 * Reads Z4 sessions, payments and payment entries from z4session_T, z4payment_T and z4paymententry_T.
 */
public class Z4SessionPersistencyManager {

    /**
     * Static finals, looked up by bean name once when the class initialises and then used by every
     * method here.
     */
    private static final IZ4sessionDao sessionDao = UtilitiesManager.getBean("z4sessionDao", IZ4sessionDao.class);
    private static final IZ4paymentDao paymentDao = UtilitiesManager.getBean("z4paymentDao", IZ4paymentDao.class);
    private static final IZ4paymententryDao entryDao =
            UtilitiesManager.getBean("z4paymententryDao", IZ4paymententryDao.class);

    /** The payment of that objectid; a missing row is reported as data not found. */
    public static Z4Payment getZ4Payment(String objectid) {
        // The objectid must be set before load, because it is the only identifying value the
        // payment carries into readRow.
        Z4Payment payment = new Z4Payment(true);
        payment.setObjectid(objectid);
        load(payment);
        return payment;
    }

    static void load(Z4Payment payment) {
        Z4paymentContainer c = readRow(paymentDao, payment);
        // A new read-only session is created and loaded every time, so two payments of the same
        // session never share one Z4Session object.
        Z4Session session = new Z4Session(true);
        session.setObjectid(c.oidz4session);
        load(session);
        // Called only after the session has loaded, so the payment never holds a session that has
        // no company yet.
        payment.setData(session);
    }

    static void load(Z4Session session) {
        Z4sessionContainer c = readRow(sessionDao, session);
        // The company is resolved right away through AccountingCompanyPersistencyManager by the
        // row's oidcompany.
        session.setData(AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany));
    }

    static Z4PaymentEntry[] getEntries(Z4Payment payment) {
        // A single query fetches all entries of this payment, filtered on oidz4payment and sorted
        // ascending by sortnumber. The query does not fix the order among entries that share a
        // sort number.
        Z4paymententryContainer[] rows = entryDao.getRows(new Order[] {Order.asc("sortnumber")},
                Restrictions.eq("oidz4payment", payment.getObjectid()));
        // With no rows this is an empty array, not null, so Z4Payment keeps it and does not query
        // again.
        Z4PaymentEntry[] result = new Z4PaymentEntry[rows.length];
        for (int i = 0; i < rows.length; i++) {
            Z4paymententryContainer c = rows[i];
            // false makes the entries writable, unlike the read-only payment and session.
            Z4PaymentEntry e = new Z4PaymentEntry(payment, false);
            takeRowStamp(e, c);
            e.setData(get(c.oidopenitem, OpenItemPersistencyManager::getOpenItem));
            // Enum columns store the constant's position: entrytype 1 gives values()[1], which is
            // ZPETE_NOMINALLEDGER.
            e.setEntryType(get(Z4PaymentEntryTypeEnum.values(), c.entrytype));
            e.setNLItemCompanySetting(get(c.oidnlcosetting, NLItemCompanySettingPersistencyManager::getNLItemCompanySetting));
            e.setNominalLedgerEntry(get(c.oidnlentry, oid -> NominalLedgerEntryPersistencyManager.getNominalLedgerEntry(oid, 0)));
            e.setServiceType(get(c.oidservicetype, ServiceTypeAWVPersistencyManager::getServiceTypeAWV));
            // Uses the same lookup as the service type, applied to the separate oidrepservicetype
            // column.
            e.setReportedServiceType(get(c.oidrepservicetype, ServiceTypeAWVPersistencyManager::getServiceTypeAWV));
            e.setReferenceNumber(c.referencenumber);
            e.setTransactionType(get(TransactionType.values(), c.transactiontype));
            e.setOpenItemType(get(OpenItemType.values(), c.openitemtype));
            e.setDocumentCategoryType(get(DocumentCategoryType.values(), c.documentcategory));
            e.setTransactionDate(c.transactiondate);
            e.setAllocationDate(c.allocationdate);
            e.setCountry(get(c.oidcountry, CountryPersistencyManager::getCountry));
            e.setDescription(c.description);
            e.setNote(c.note);
            e.setEnteredCurrency(get(c.oidenteredcurrency, CurrencyPersistencyManager::getCurrency));
            e.setEnteredAmount(c.enteredamount);
            e.setBaseAmount(c.baseamount);
            e.setOpenAmount(c.openamount);
            e.setOpenBaseAmount(c.openbaseamount);
            e.setReportedAmount(c.reportedamount);
            e.setSortNumber(c.sortnumber);
            result[i] = e;
        }
        return result;
    }

    /** The constant at that position; null for a NULL column. */
    private static <E> E get(E[] values, int position) {
        // Integer.MIN_VALUE marks a NULL column. Any other value is used as an index without a
        // check, so a position outside values() throws ArrayIndexOutOfBoundsException.
        return position == Integer.MIN_VALUE ? null : values[position];
    }

    /** The object of that objectid; null for none. */
    private static <T> T get(String objectid, Function<String, T> lookup) {
        // An id that StringMapper.isNullString accepts skips the lookup and gives null. Otherwise
        // the lookup's own result is returned, which may itself be null.
        return StringMapper.isNullString(objectid) ? null : lookup.apply(objectid);
    }
}
