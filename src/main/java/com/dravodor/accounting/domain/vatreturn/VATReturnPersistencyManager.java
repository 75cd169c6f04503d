/*
 * Handles the stored side of VAT returns. Reading goes through make, which asks
 * VATReturnReportFactory for the class matching the company and lets fill and load copy the row
 * onto it; a return created from objectid alone reads its row in load instead. The status of
 * reported transactions is found through the link table TAXRETREPENTRREL_T, so close, reopen and
 * delete set it through setTaxReturnStatus with 2, 1 and 0. A payment is one nominal transaction
 * with two balancing entries, created by postPayment and removed again by deletePayment.
 */
package com.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.EntryTypeEnum;
import com.dravodor.accounting.domain.nominaltransactionbase.EntryTypeMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.nominaltransact.INominaltransactDao;
import com.dravodor.accounting.persistency.nominaltransact.NominaltransactContainer;
import com.dravodor.accounting.persistency.taxreturnnlentry.ITaxreturnnlentryDao;
import com.dravodor.accounting.persistency.taxreturnnlentry.TaxreturnnlentryContainer;
import com.dravodor.accounting.persistency.taxreturnreport.ITaxreturnreportDao;
import com.dravodor.accounting.persistency.taxreturnreport.TaxreturnreportContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Reads and deletes VAT returns in taxreturnreport_T, each as the class of its company's
 * jurisdiction, posts their payments to nominaltransact_T and nlentry_T, and sets the tax return
 * status of the transactions they reported (TAXRETREPENTRREL_T).
 */
public class VATReturnPersistencyManager {

    /**
     * Fetched once at class initialization and shared by all static calls.
     */
    private static final ITaxreturnreportDao dao = UtilitiesManager.getBean("taxreturnreportDao", ITaxreturnreportDao.class);
    private static final INominaltransactDao daoTransaction = UtilitiesManager.getBean("nominaltransactDao", INominaltransactDao.class);
    private static final INlentryDao daoEntry = UtilitiesManager.getBean("nlentryDao", INlentryDao.class);
    /** The rows of TAXRETREPENTRREL_T, read into the containers of the view TAXRETURNNLENTRY_V that extends them. */
    private static final ITaxreturnnlentryDao daoReportedEntry =
            UtilitiesManager.getBean("taxretrepentrrelDao", ITaxreturnnlentryDao.class);

    /** The return of that objectid; a missing row is reported as data not found. */
    public static VATReturn getVATReturn(String objectid) {
        return make(PersistentObjectUtils.readRow(dao, objectid));
    }

    /** The returns matching filter (null for all), by period start and correction number. */
    static VATReturn[] getVATReturns(Criterion filter) {
        // Ordering by period start and then by correction number lists a period's return before
        // its corrections.
        TaxreturnreportContainer[] rows = dao.getRows(new Order[] {Order.asc("datefrom"), Order.asc("correctionnumber")}, filter);
        VATReturn[] result = new VATReturn[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = make(rows[i]);
        }
        return result;
    }

    static Criterion getCompanyFilter(String oidCompany) {
        return Restrictions.eq("oidcompany", oidCompany);
    }

    /**
     * The factory returns a deferred read-only instance. fill then stores this row and calls load,
     * which reuses the row instead of querying again.
     */
    private static VATReturn make(TaxreturnreportContainer container) {
        VATReturn result = VATReturnReportFactory.getClassForVATReturn(
                AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany), true, true);
        result.fill(container);
        return result;
    }

    /**
     * A container is present when the return came through make. A return built from objectid and
     * version has none, so its row is read here.
     */
    static void load(VATReturn bo) {
        TaxreturnreportContainer container = (TaxreturnreportContainer) bo.getPersistencyContainer();
        if (container == null) {
            container = PersistentObjectUtils.readRow(dao, bo.getObjectid());
        }
        fillVATReturn(bo, container);
    }

    public static void fillVATReturn(VATReturn bo, TaxreturnreportContainer container) {
        // setBaseData is used instead of setNote and setIsClosed, because their protocol calls
        // require the return to be loaded and would log a change while loading.
        bo.setBaseData(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany), container.note,
                container.closed, container.oidpayment);
        bo.setTransactionDateForClosingTaxAccounts(container.transactiondate);
        // A NULL financial year stays null, which generatePayment reads as the year of the posting
        // date.
        bo.setFinancialYearForClosingTaxAccounts(container.oidfinancialyear == null ? null
                : FinancialYearPersistencyManager.getFinancialYear(container.oidfinancialyear));
        PersistentObjectUtils.takeRowStamp(bo, container);
    }

    /**
     * Reads through the public getters, which call requireLoaded, so a deferred return is loaded
     * before its values are copied.
     */
    public static void fillContainer(TaxreturnreportContainer container, VATReturn bo) {
        container.setObjectid(bo.getObjectid());
        container.setVersion(bo.getVersion());
        container.oidcompany = bo.getAccountingCompany().getObjectid();
        container.note = bo.getNote();
        container.closed = bo.getIsClosed();
        container.oidpayment = bo.getOidPayment();
        container.transactiondate = bo.getTransactionDateForClosingTaxAccounts();
        container.oidfinancialyear = PersistentObjectUtils.getObjectidForContainer(bo.getFinancialYearForClosingTaxAccounts());
    }

    /** Deletes the return with the links to the entries it reported, whose transactions are then in no return. */
    public static void delete(VATReturn bo) {
        String user = SessionContext.getInstance().getSession().getUserCode();
        // Must run before the links are deleted. setTaxReturnStatus finds the transactions through
        // those very links, so deleting them first would leave the statuses at 1 or 2.
        setTaxReturnStatus(bo.getObjectid(), 0);
        for (TaxreturnnlentryContainer link : daoReportedEntry.getRows(null,
                Restrictions.eq("oidtaxreturnreport", bo.getObjectid()))) {
            daoReportedEntry.delete(user, link.getObjectid(), link.getVersion());
        }
        // The return row goes last, once nothing links to it any more.
        dao.delete(user, bo.getObjectid(), bo.getVersion());
    }

    /** Sets the tax return status (0 none, 1 in a return, 2 closed) of the transactions whose entries the return reported. */
    static void setTaxReturnStatus(String oidReturn, int status) {
        String user = SessionContext.getInstance().getSession().getUserCode();
        // Selects the transactions whose objectid is the oidtransaction of an entry linked to this
        // return. A transaction with several reported entries matches once through IN and is
        // updated once.
        for (NominaltransactContainer transaction : daoTransaction.getRows(null, Subqueries.in("objectid", new SubSelect(
                "select oidtransaction from nlentry_T", Subqueries.in("objectid", new SubSelect(
                        "select oidnlentry from TAXRETREPENTRREL_T", Restrictions.eq("oidtaxreturnreport", oidReturn))))))) {
            transaction.taxreturnstatus = status;
            daoTransaction.update(user, transaction);
        }
    }

    /** Posts a transaction debiting the VAT account and crediting the payment account; its objectid. */
    static String postPayment(AccountingCompany company, BigDecimal amount, NLAccountCompanySetting vatAccount,
            NLAccountCompanySetting paymentAccount, Date date, FinancialYear year, String text) {
        String user = SessionContext.getInstance().getSession().getUserCode();
        // Only company, type, dates, financial year and text are set here; the other columns keep
        // the DAO's initialized values.
        NominaltransactContainer transaction = daoTransaction.getInitializedInstance();
        transaction.oidcompany = company.getObjectid();
        transaction.transactiontype = TransactionType.NOMINAL_LEDGER_TRANSACTION.persistentValue();
        transaction.transactiondate = date;
        // The document date and the transaction date are the same closing date.
        transaction.documentdate = date;
        transaction.oidfinancialyear = PersistentObjectUtils.getObjectidForContainer(year);
        transaction.text = text;
        String oidTransaction = daoTransaction.insert(user, transaction).getObjectid();
        // Two entries of the same amount: a debit on the VAT account and a credit on the payment
        // account, each naming the other as contra account. For an amount of 150, the VAT account
        // is debited 150 and the payment account credited 150, so the transaction balances.
        insertEntry(user, oidTransaction, vatAccount, paymentAccount, true, amount);
        insertEntry(user, oidTransaction, paymentAccount, vatAccount, false, amount);
        return oidTransaction;
    }

    private static void insertEntry(String user, String oidTransaction, NLAccountCompanySetting account,
            NLAccountCompanySetting contraAccount, boolean debit, BigDecimal amount) {
        NlentryContainer entry = daoEntry.getInitializedInstance();
        entry.oidtransaction = oidTransaction;
        // The mapper gives the entry type code as text, which is parsed into the integer column.
        entry.entrytype = Integer.parseInt(EntryTypeMapper.toString(EntryTypeEnum.ETE_NOMINALENTRY));
        entry.oidaccount = account.getObjectid();
        entry.oidcontraaccount = contraAccount.getObjectid();
        entry.debit = debit;
        entry.baseamount = amount;
        daoEntry.insert(user, entry);
    }

    /** Deletes a posted payment with its entries. */
    static void deletePayment(String oidTransaction) {
        String user = SessionContext.getInstance().getSession().getUserCode();
        // Entries are deleted first, then the transaction they point to.
        for (NlentryContainer entry : daoEntry.getRows(null, Restrictions.eq("oidtransaction", oidTransaction))) {
            daoEntry.delete(user, entry.getObjectid(), entry.getVersion());
        }
        NominaltransactContainer transaction = daoTransaction.getRowByObjectID(oidTransaction);
        // A transaction that is already missing is skipped without error, after its entries have
        // still been removed.
        if (transaction != null) {
            daoTransaction.delete(user, oidTransaction, transaction.getVersion());
        }
    }
}
