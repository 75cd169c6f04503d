/*
 * Reads rows of nlentry_T into ledger entry objects and writes them back. make picks the entry
 * class by the row's entrytype, and fill copies the columns, loading each referenced object only
 * where its objectid is set. getEntries loads a transaction's entries and links the prepaid-tax
 * entries to their personal account entry. save builds a new container from the entry and its
 * transaction for each write, and delete removes a personal account entry's stored open items
 * before the entry's own row. Both DAOs are looked up once, when the class is loaded, and shared
 * by all calls.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.splitpayment.ISplitpaymentDao;
import com.dravodor.accounting.persistency.splitpayment.SplitpaymentContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the entries of transactions in nlentry_T.
 */
public class NominalLedgerEntryPersistencyManager {

    private static final INlentryDao dao = UtilitiesManager.getBean("nlentryDao", INlentryDao.class);
    private static final ISplitpaymentDao splitPaymentDao = UtilitiesManager.getBean("splitpaymentDao", ISplitpaymentDao.class);

    /** The entry of that objectid, null where there is none; the callers pass mode 0, the entry as stored. */
    public static NominalLedgerEntry getNominalLedgerEntry(String objectid, int mode) {
        // The mode is not read; every call returns the entry as stored.
        NlentryContainer container = dao.getRowByObjectID(objectid);
        return container == null ? null : make(container);
    }

    /** The entries of the transaction that the entry of that objectid belongs to; none where there is no such entry. */
    public static NominalLedgerEntry[] getEntriesOfSameTransaction(String objectid) {
        NlentryContainer entry = dao.getRowByObjectID(objectid);
        // A missing entry or one without a transaction yields an empty array instead of a query.
        // The rows come back in no requested order, and the entries are not linked to a
        // transaction object.
        NlentryContainer[] rows = entry == null || entry.oidtransaction == null ? new NlentryContainer[0]
                : dao.getRows(null, Restrictions.eq("oidtransaction", entry.oidtransaction));
        NominalLedgerEntry[] result = new NominalLedgerEntry[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = make(rows[i]);
        }
        return result;
    }

    static void load(NominalLedgerEntry entry) {
        // Refills an entry that already exists from its stored row, so the object keeps its
        // identity; used for loading on first use.
        fill(entry, PersistentObjectUtils.readRow(dao, entry.getObjectid()));
    }

    /** The entries of the transaction by entry number; prepaid entries carry their prepaid tax. */
    static NominalLedgerEntry[] getEntries(NominalTransactionBase transaction) {
        // The ascending entrynumber order is the order of the returned array, which callers can
        // rely on.
        NlentryContainer[] rows = dao.getRows(new Order[] {Order.asc("entrynumber")},
                Restrictions.eq("oidtransaction", transaction.getObjectid()));
        NominalLedgerEntry[] entries = new NominalLedgerEntry[rows.length];
        Map<String, PrepaidTax> prepaidTaxes = new HashMap<>();
        // First pass: build every entry and group the entries carrying an oidprepaidpaentry by
        // that objectid, each one in its prepaid role. For example, two entries that point to X in
        // different roles go into one PrepaidTax under key X.
        for (int i = 0; i < rows.length; i++) {
            entries[i] = make(rows[i]);
            entries[i].setTransaction(transaction);
            if (!StringMapper.isNullString(rows[i].oidprepaidpaentry)) {
                prepaidTaxes.computeIfAbsent(rows[i].oidprepaidpaentry, oid -> new PrepaidTax()).setEntry(rows[i].prepaidrole, entries[i]);
            }
        }
        // Second pass, needed because the referenced personal account entry may come before or
        // after the entries that point to it. The entry whose own objectid is X, if it is a
        // PersonalAccountEntry, gets the PrepaidTax built under X.
        for (NominalLedgerEntry entry : entries) {
            if (entry instanceof PersonalAccountEntry && prepaidTaxes.containsKey(entry.getObjectid())) {
                ((PersonalAccountEntry) entry).setPrepaidTax(prepaidTaxes.get(entry.getObjectid()));
            }
        }
        return entries;
    }

    private static NominalLedgerEntry make(NlentryContainer c) {
        NominalLedgerEntry entry;
        // Type 1 gives a NominalTaxEntry, 4 a PersonalAccountEntry with its personal account
        // loaded, and 5 a BaseDifferenceEntry. Any other value gives a plain NominalLedgerEntry.
        switch (c.entrytype) {
            case 1:
                entry = new NominalTaxEntry(true);
                break;
            case 4:
                entry = new PersonalAccountEntry(true);
                ((PersonalAccountEntry) entry).setPersonalAccount(PersonalAccountPersistencyManager.getPersonalAccount(c.oidpersonalacc));
                break;
            case 5:
                entry = new BaseDifferenceEntry(true);
                break;
            default:
                entry = new NominalLedgerEntry(true);
        }
        // The objectid is set before fill.
        entry.setObjectid(c.getObjectid());
        fill(entry, c);
        return entry;
    }

    private static void fill(NominalLedgerEntry entry, NlentryContainer c) {
        entry.setAccount(c.oidaccount == null ? null : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(c.oidaccount));
        entry.setIsDebit(c.debit);
        entry.setStoredEnteredAmount(c.enteredamount);
        entry.setBaseAmount(c.baseamount);
        entry.setDescription(c.description);
        // The tax rate is tested with StringMapper.isNullString, while the other references are
        // tested only against null.
        entry.setData(StringMapper.isNullString(c.oidtaxrate) ? null : TaxRatePersistencyManager.getTaxRate(c.oidtaxrate));
        entry.setContraPersonalAccount(c.oidcontrapersacc == null ? null : PersonalAccountPersistencyManager.getPersonalAccount(c.oidcontrapersacc));
        entry.setContraOneOffAddress(c.oidcontraoneoffadr == null ? null : CustSupAddressPersistencyManager.getCustSupAddress(c.oidcontraoneoffadr));
        entry.setContraNLAccount(c.oidcontraaccount == null ? null : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(c.oidcontraaccount));
        // An EU VAT number is built only where a tax number is stored; its country stays null when
        // no country objectid is stored.
        entry.setEuVatNumber(c.ectaxnumber == null ? null : EUVATNumberHelper.make(
                c.oideccountry == null ? null : CountryPersistencyManager.getCountry(c.oideccountry), c.ectaxnumber));
        entry.setNoNetBalance(c.nonetbalance);
        entry.setEntryNumber(c.entrynumber);
        entry.setIsDownPayment(c.isdownpayment);
        entry.mOidPrepaidPaEntry = c.oidprepaidpaentry;
        entry.mOidOpenItemAllocation = c.oidopenitemalloc;
        entry.mPrepaidRole = c.prepaidrole;
        entry.setOidTransaction(c.oidtransaction);
        PersistentObjectUtils.takeRowStamp(entry, c);
    }

    static void save(NominalLedgerEntry entry) {
        // A fresh container is built for every write, so each column written comes from the
        // entry's current state. The entry must have its transaction set, since the transaction's
        // objectid and date are read first.
        NlentryContainer c = dao.getInitializedInstance();
        NominalTransactionBase transaction = entry.getTransaction();
        c.oidtransaction = transaction.getObjectid();
        c.transactiondate = transaction.getTransactionDate();
        c.entrytype = entry.getEntryType();
        c.debit = entry.getIsDebit();
        c.enteredamount = entry.getEnteredAmount();
        c.baseamount = entry.getBaseAmount();
        c.oidaccount = PersistentObjectUtils.getObjectidForContainer(entry.getAccount());
        c.oidcontraaccount = PersistentObjectUtils.getObjectidForContainer(entry.getContraNLAccount());
        c.oidcontrapersacc = PersistentObjectUtils.getObjectidForContainer(entry.getContraPersonalAccount());
        c.oidcontraoneoffadr = PersistentObjectUtils.getObjectidForContainer(entry.getContraOneOffAddress());
        c.oidtaxrate = PersistentObjectUtils.getObjectidForContainer(entry.getTaxRate());
        c.description = entry.getDescription();
        c.entrynumber = entry.getEntryNumber();
        c.nonetbalance = entry.getNoNetBalance();
        c.isdownpayment = entry.getIsDownPayment();
        c.oidprepaidpaentry = entry.mOidPrepaidPaEntry;
        c.oidopenitemalloc = entry.mOidOpenItemAllocation;
        c.prepaidrole = entry.mPrepaidRole;
        // The EU VAT columns are filled only where the entry has an EU VAT number.
        if (entry.getEuVatNumber() != null) {
            c.oideccountry = PersistentObjectUtils.getObjectidForContainer(entry.getEuVatNumber().getCountry());
            c.ectaxnumber = entry.getEuVatNumber().getNumber();
        }
        if (entry instanceof PersonalAccountEntry) {
            c.oidpersonalacc = PersistentObjectUtils.getObjectidForContainer(((PersonalAccountEntry) entry).getPersonalAccount());
        }
        // Only tax entries write the tax account type, the net amount and the transaction's tax
        // date.
        if (entry instanceof NominalTaxEntry) {
            c.taxaccounttype = ((NominalTaxEntry) entry).getTaxAccountType();
            c.netamount = ((NominalTaxEntry) entry).getNetAmount();
            c.taxdate = transaction.getTaxDate();
        }
        PersistentObjectUtils.writeRow(dao, entry, c);
    }

    /** Deletes the entry, and the open items of a personal account entry. */
    static void delete(NominalLedgerEntry entry) {
        // Open items of a personal account entry are deleted before the entry itself; items that
        // were never stored are skipped.
        if (entry instanceof PersonalAccountEntry) {
            for (OpenItem openItem : ((PersonalAccountEntry) entry).getOpenItems()) {
                if (!openItem.isNew()) {
                    OpenItemPersistencyManager.delete(openItem);
                }
            }
        }
        if (!entry.isNew()) {
            // Only a stored entry has a row to delete. The current user's code and the entry's
            // version go with the delete.
            dao.delete(SessionContext.getInstance().getSession().getUserCode(), entry.getObjectid(), entry.getVersion());
        }
    }

    static List<SplitpaymentContainer> getSplitPayments(NominalTaxEntry entry) {
        // A new entry cannot have split payments, so it gets an empty list without a query. Either
        // way the caller receives its own ArrayList, which it can change.
        return entry.isNew() ? new ArrayList<>()
                : new ArrayList<>(Arrays.asList(splitPaymentDao.getRows(null, Restrictions.eq("oidtaxentry", entry.getObjectid()))));
    }
}
