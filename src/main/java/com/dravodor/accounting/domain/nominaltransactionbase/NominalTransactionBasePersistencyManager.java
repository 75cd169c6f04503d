/*
 * Maps transaction objects to and from rows of the nominaltransact DAO and adds to personal
 * account balances. getTransaction picks the object's class from the stored transaction type,
 * then, like load, hands the row to fill. fill copies the columns onto the object and resolves
 * each referenced id through the other persistency managers. save mirrors fill and builds a fresh
 * container from the object's getters. All methods share the one DAO bean held in the static
 * field, and the reference-number check queries its rows by criteria rather than by object id.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.documenttype.DocumentTypePersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DiscountType;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceReceivableOrPayableTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.persistency.nominaltransact.INominaltransactDao;
import com.dravodor.accounting.persistency.nominaltransact.NominaltransactContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.enums.PersistentEnumUtils;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.jpkvat.JPKVATPersistentUtils;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Reads and writes transactions in nominaltransact_T; adds to the balances of their personal accounts per
 * financial year.
 */
public class NominalTransactionBasePersistencyManager {

    /**
     * Looked up once when the class is initialised and used by every read, write, delete and count
     * below.
     */
    private static final INominaltransactDao dao = UtilitiesManager.getBean("nominaltransactDao", INominaltransactDao.class);

    /** The transaction of that objectid, of the class of its transaction type (a stored one without); null where there is none. */
    public static NominalTransactionBase getTransaction(String objectid) {
        NominaltransactContainer c = dao.getRowByObjectID(objectid);
        if (c == null) {
            return null;
        }
        // Integer.MIN_VALUE marks an empty type column, which gives a null type and so a
        // StoredTransaction without a type.
        TransactionType type = c.transactiontype == Integer.MIN_VALUE ? null
                : PersistentEnumUtils.persistentValueOf(TransactionType.class, c.transactiontype);
        // Both invoice types share one class and a personal account adjustment gets its own; every
        // other type, null included, falls back to StoredTransaction.
        NominalTransactionBase transaction = type == TransactionType.INVOICE_PAYABLE || type == TransactionType.INVOICE_RECEIVABLE
                ? new InvoiceReceivableOrPayableTransaction(type, true, 0)
                : type == TransactionType.PERSONAL_ACCOUNT_ADJUSTMENT ? new PersonalAccountAdjustmentTransaction(objectid, 0) : new StoredTransaction(type);
        // fill never sets the object id from the row, so it is assigned here from the argument.
        transaction.setObjectid(objectid);
        fill(transaction, c);
        return transaction;
    }

    /**
     * Rereads the row of an object whose class is already chosen and which already carries its
     * object id, and fills it in place.
     */
    static void load(NominalTransactionBase transaction) {
        fill(transaction, PersistentObjectUtils.readRow(dao, transaction.getObjectid()));
    }

    /**
     * Shared by getTransaction and load: copies the columns onto t and turns each stored object id
     * into its object, giving null where the column is null.
     */
    private static void fill(NominalTransactionBase t, NominaltransactContainer c) {
        // usetype follows the same Integer.MIN_VALUE convention as the type and is read back as a
        // null UseType; save writes it the same way.
        t.setHeader(AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany), c.oidbatch,
                c.oidfinancialyear == null ? null : FinancialYearPersistencyManager.getFinancialYear(c.oidfinancialyear),
                c.usetype == Integer.MIN_VALUE ? null : new UseType(c.usetype), c.transactiondate, c.documentdate, c.taxdate,
                c.referencenumber, c.text, c.processid, c.isunfinished, c.isrecurring, c.total, c.basetotal,
                c.oidenteredcurrency == null ? null : CurrencyPersistencyManager.getCurrency(c.oidenteredcurrency),
                c.conversionrate, c.oidfixtaxrate == null ? null : TaxRatePersistencyManager.getTaxRate(c.oidfixtaxrate),
                c.oidreversetransact, c.iscanceltransact, c.isjournalised, c.isinecsaleslist, c.taxreturnstatus, c.creatorid);
        t.mTaxationType = c.taxationtype;
        // Invoice columns are read only into an InvoiceTransaction and are ignored for other
        // classes. The linked oidpuraivato invoice goes through getTransaction, so it is built and
        // filled in full, its own link included.
        if (t instanceof InvoiceTransaction) {
            ((InvoiceTransaction) t).setData(c.oidpuraivato == null ? null : (InvoiceTransaction) getTransaction(c.oidpuraivato),
                    c.isdpayfinalinvoice, c.nonetbalance, c.discounttype == null ? null : DiscountType.valueOf(c.discounttype),
                    c.oidpersonalacc == null ? null : PersonalAccountPersistencyManager.getPersonalAccount(c.oidpersonalacc),
                    c.taxtotal, c.basetaxtotal,
                    c.oidinstalmenttop == null ? null : TermOfPaymentPersistencyManager.getTermOfPayment(c.oidinstalmenttop),
                    c.hasdpreqopenitems, c.deliverydate, JPKVATPersistentUtils.fromPersistentValue(c.jpkvat));
        }
        // Unlike the other references, the document type id is tested with
        // StringMapper.isNullString rather than against null.
        t.setDocumentType(StringMapper.isNullString(c.oiddocumenttype) ? null
                : DocumentTypePersistencyManager.getDocumentTypeByOID(c.oiddocumenttype));
        // Taken last, after every field is set, from the container that was read.
        PersistentObjectUtils.takeRowStamp(t, c);
    }

    static void save(NominalTransactionBase t) {
        // A fresh container for every save; columns not set below, such as the invoice ones for a
        // non-invoice, keep what getInitializedInstance gave them.
        NominaltransactContainer c = dao.getInitializedInstance();
        c.oidcompany = t.getCompany().getObjectid();
        c.transactiontype = t.getTransactionType().persistentValue();
        c.oidbatch = t.getOidBatch();
        c.oidfinancialyear = PersistentObjectUtils.getObjectidForContainer(t.getFinancialYear());
        // A null use type is written as Integer.MIN_VALUE, which fill reads back as null.
        c.usetype = t.getUseType() == null ? Integer.MIN_VALUE : t.getUseType().value();
        c.transactiondate = t.getTransactionDate();
        c.documentdate = t.getDocumentDate();
        c.taxdate = t.getTaxDate();
        c.referencenumber = t.getReferenceNumber();
        c.text = t.getText();
        c.processid = t.getProcessId();
        c.isunfinished = t.getIsUnfinished();
        c.isrecurring = t.getIsRecurring();
        c.total = t.getTotal();
        c.basetotal = t.getBaseTotal();
        c.oidenteredcurrency = PersistentObjectUtils.getObjectidForContainer(t.getEnteredCurrency());
        c.conversionrate = t.getConversionRate();
        c.oidfixtaxrate = PersistentObjectUtils.getObjectidForContainer(t.getFixTaxRate());
        c.oidreversetransact = t.getOidReverseTransaction();
        c.iscanceltransact = t.getIsCancelTransaction();
        c.isjournalised = t.getIsJournalised();
        c.isinecsaleslist = t.getIsInEcSalesList();
        c.taxreturnstatus = t.getTaxReturnStatus();
        c.taxationtype = t.mTaxationType;
        c.creatorid = t.getCreatorId();
        c.oiddocumenttype = PersistentObjectUtils.getObjectidForContainer(t.getDocumentType());
        // Only InvoiceTransaction objects write the invoice columns, matching the instanceof test
        // in fill.
        if (t instanceof InvoiceTransaction) {
            InvoiceTransaction invoice = (InvoiceTransaction) t;
            c.oidpersonalacc = PersistentObjectUtils.getObjectidForContainer(invoice.getPersonalAccount());
            c.nonetbalance = invoice.getNoNetBalance();
            c.isdpayfinalinvoice = invoice.getIsDownPaymentFinalInvoice();
            c.hasdpreqopenitems = invoice.getHasDownPaymentRequestOpenItems();
            c.deliverydate = invoice.getDeliveryDate();
            c.jpkvat = JPKVATPersistentUtils.toPersistentValue(invoice.getJpkVAT());
            c.oidpuraivato = PersistentObjectUtils.getObjectidForContainer(invoice.getPuraIvaTo());
            // The discount type is stored by its enum name, which fill turns back with
            // DiscountType.valueOf.
            c.discounttype = invoice.getDiscountType() == null ? null : invoice.getDiscountType().name();
            c.oidinstalmenttop = PersistentObjectUtils.getObjectidForContainer(invoice.getInstalmentTermOfPayment());
            c.taxtotal = invoice.getTaxTotal();
            c.basetaxtotal = invoice.getBaseTaxTotal();
        }
        PersistentObjectUtils.writeRow(dao, t, c);
    }

    static void delete(NominalTransactionBase t) {
        // Deletes by object id and the version the object holds, passing the user code of the
        // current session.
        dao.delete(SessionContext.getInstance().getSession().getUserCode(), t.getObjectid(), t.getVersion());
    }

    /**
     * Adds the amounts (balance and net balance) to the base currency balances of the personal
     * accounts in the transaction's financial year.
     */
    static void addToBalances(NominalTransactionBase t, Map<String, BigDecimal[]> amounts) {
        // The year and base currency ids are worked out once and used for every account in the
        // map.
        String oidYear = PersistentObjectUtils.getObjectidForContainer(t.getFinancialYear());
        String oidCurrency = PersistentObjectUtils.getObjectidForContainer(t.getFinanceSetup().getBaseCurrency());
        // Each key is a personal account object id, and each value holds the balance at index 0
        // and the net balance at index 1. For example, {"A" = [100, 80]} adds 100 and 80 to
        // account A's balances for that year in base currency. An empty map changes nothing.
        for (Map.Entry<String, BigDecimal[]> amount : amounts.entrySet()) {
            PersonalAccountPersistencyManager.addToBalance(amount.getKey(), oidYear, oidCurrency, amount.getValue()[0], amount.getValue()[1]);
        }
    }

    /**
     * How many invoices of the same type, company and personal account bear the invoice's reference
     * number, the invoice counted in; cancelled invoices and cancel transactions are not counted.
     */
    public static long checkReferenceNumberOfInvoice(InvoiceTransaction invoice) {
        // The count covers stored rows that meet every condition, leaving out the invoice's own
        // row by objectid, and then adds 1 for the invoice itself. So two other matching invoices
        // give 3, and 1 means no other invoice bears the number. Rows with oidreversetransact set
        // or iscanceltransact true are not counted.
        return 1L + dao.getRowCount(Restrictions.conjunction(
                Restrictions.eq("referencenumber", invoice.getReferenceNumber()),
                Restrictions.eq("transactiontype", invoice.getTransactionType().persistentValue()),
                Restrictions.eq("oidcompany", invoice.getCompany().getObjectid()),
                Restrictions.eq("oidpersonalacc", PersistentObjectUtils.getObjectidForContainer(invoice.getPersonalAccount())),
                Restrictions.eq("iscanceltransact", false),
                Restrictions.isNull("oidreversetransact"),
                Restrictions.ne("objectid", invoice.getObjectid())));
    }
}
