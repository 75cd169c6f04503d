/*
 * Builds a fresh company fixture in the database for the invoice tests. The constructor inserts
 * the company, its 2026 year, a currency and finance setup, five nominal accounts, two tax rates
 * and two personal accounts, and keeps each loaded domain object in a public final field.
 * invoice() then assembles a three-entry invoice from those objects, building every line through
 * entry() so that each entry takes the invoice's tax rate, and it enlists the invoice for saving
 * only when a service is running. balance() reads a personal account's stored balance back through
 * a raw query.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.service.ServiceContext;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * A company with its year 2026, base currency, accounts, 19 % output and input tax rates, a customer and a
 * supplier on their control accounts; its finance setup blocks purchase register invoices.
 */
public class Books {
    /**
     * The objectid returned by the currency_T insert; the currency's code is the company code, and
     * the finance setup uses it as base currency.
     */
    public final String currency;
    public final AccountingCompany company;
    public final FinancialYear year;
    public final NLAccountCompanySetting receivables, payables, revenue, expense, tax;
    public final TaxRate rate, inputRate;
    public final PersonalAccount customer, supplier;

    /**
     * code names the company, the currency and the output tax code, so each test passes its own
     * code to keep its rows apart; jurisdiction and salesAction go straight into the company and
     * finance setup rows.
     */
    public Books(String code, String jurisdiction, String salesAction) {
        // insert gives back the new row's objectid, so co is the company key that every following
        // row uses as oidcompany.
        String co = insert("company_T", "code", code, "jurisdictiontype", jurisdiction);
        company = AccountingCompanyPersistencyManager.getAccountingCompany(co);
        year = FinancialYearPersistencyManager.getFinancialYear(insert("financialyear_T", "oidcompany", co,
                "code", "2026", "startdate", DateMapper.toDate("2026-01-01"), "enddate", DateMapper.toDate("2026-12-31")));
        currency = insert("currency_T", "code", code, "decimals", 2);
        // Purchase posting is always NO_ACTION and purchase register invoices are always blocked;
        // only the sales action varies between fixtures, for example REJECT,
        // ADMITAFTERNOTIFICATION or NO_ACTION in the tests.
        insert("financesetup_T", "oidcompany", co, "oidbasecurrency", currency, "actionpostingsales", salesAction,
                "actionpostingpurch", "NO_ACTION", "blockpurchreginv", true);
        // Each call inserts a new nominal item and its company setting; only the codes tell the
        // five accounts apart, because account() gives them all the same type and category.
        receivables = account(co, "1400");
        payables = account(co, "1600");
        revenue = account(co, "8400");
        expense = account(co, "4000");
        tax = account(co, "1776");
        rate = rate(code, "OUTPUT");
        // The input code appends "I", so for company INV1 the output code is INV1 and the input
        // code INV1I; both rates are 19.
        inputRate = rate(code + "I", "INPUT");
        customer = PersonalAccountPersistencyManager.getPersonalAccount(insert("personalaccount_T", "oidcompany", co, "code", "C1",
                "iscustomer", "T", "paymenttype", "BACS", "oidnominalaccount", receivables.getObjectid()));
        supplier = PersonalAccountPersistencyManager.getPersonalAccount(insert("personalaccount_T", "oidcompany", co, "code", "S1",
                "iscustomer", "F", "paymenttype", "BACS", "oidnominalaccount", payables.getObjectid()));
    }

    /**
     * Inserts the tax code first, because its objectid becomes the rate row's oidtaxcode, then a
     * rate of 19 valid from 2020-01-01, which covers the 2026 invoice dates.
     */
    private static TaxRate rate(String code, String type) {
        return TaxRatePersistencyManager.getTaxRate(insert("taxrate_T", "oidtaxcode", insert("taxcode_T", "code", code,
                "taxcodetype", type), "rate", new BigDecimal("19"), "validfrom", DateMapper.toDate("2020-01-01")));
    }

    /**
     * Every account gets type ASSET, category EARNEDPREPAYMENT and controlaccount F whatever its
     * code; the nested insert creates the nominal item that the setting row points to.
     */
    public static NLAccountCompanySetting account(String co, String code) {
        return NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(insert("nlitemcosetting_T", "oidcompany", co,
                "oidnlitem", insert("nlitem_T", "code", code, "accounttype", "ASSET", "accountcategory", "EARNEDPREPAYMENT",
                        "controlaccount", "F")));
    }

    /** A sales (customer, output tax) or purchase (supplier, input tax) invoice of net plus tax, enlisted to be saved in a service. */
    public InvoiceTransaction invoice(boolean sales, String reference, String net, String taxAmount, String total) throws BusinessDomainException {
        InvoiceTransaction invoice = new InvoiceReceivableOrPayableTransaction(sales ? TransactionType.INVOICE_RECEIVABLE : TransactionType.INVOICE_PAYABLE, company, 0);
        // The transaction date, 2026-03-02, is a day after the document and tax dates; all three
        // lie inside year 2026 and inside the March VAT period that the tests report on.
        invoice.setTransactionDate(DateMapper.toDate("2026-03-02"));
        invoice.setDocumentDate(DateMapper.toDate("2026-03-01"));
        invoice.setTaxDate(DateMapper.toDate("2026-03-01"));
        invoice.setFinancialYear(year);
        invoice.setReferenceNumber(reference);
        // The total is taken as given and not derived from net and tax, so a caller can pass a
        // total that disagrees with the entries, as the refusal test does with 120.00 against
        // 119.00.
        invoice.setTotal(new BigDecimal(total));
        // This must come before the entries are built, because entry() copies the transaction's
        // current rate into each entry; setting it later would leave the entries without this
        // rate.
        invoice.setFixTaxRate(sales ? rate : inputRate);
        // The personal account line carries net plus tax, for example 100.00 + 19.00 = 119.00, as
        // a debit on receivables for sales or a credit on payables for purchases; the revenue or
        // expense line and the tax line take the opposite side, so the three entries balance.
        PersonalAccountEntry pa = entry(new PersonalAccountEntry(invoice), sales ? receivables : payables, sales,
                new BigDecimal(net).add(new BigDecimal(taxAmount)).toString());
        pa.setPersonalAccount(sales ? customer : supplier);
        invoice.setPersonalAccountEntry(pa);
        invoice.setNominalEntries(new NominalLedgerEntry[] {entry(new NominalLedgerEntry(invoice), sales ? revenue : expense, !sales, net)});
        invoice.setTaxEntries(new NominalTaxEntry[] {entry(new NominalTaxEntry(invoice), tax, !sales, taxAmount)});
        // Outside inService there is no current context, so the invoice is only built in memory;
        // the query test relies on this to build a second invoice that is never saved.
        if (ServiceContext.getCurrent() != null) {
            invoice.makeSaveable();
        }
        return invoice;
    }

    /** The entry on account at the invoice's tax rate. */
    public <E extends NominalLedgerEntry> E entry(E entry, NLAccountCompanySetting account, boolean debit, String amount) {
        entry.setAccount(account);
        entry.setIsDebit(debit);
        entry.setEnteredAmount(new BigDecimal(amount));
        // The entry's transaction must already carry its rate; for the prepaid entries in the
        // tests this is the sales invoice's output rate.
        entry.setTaxRate(entry.getTransaction().getFixTaxRate());
        return entry;
    }

    /**
     * value() gives null when the account has no balance row; callers cast the result to
     * BigDecimal, for example 107.10 for a 119.00 invoice less an 11.90 down payment.
     */
    public Object balance(PersonalAccount pa) throws SQLException {
        return InvoiceTransactionTest.value("SELECT balance FROM persaccbalance_T WHERE oidpersonalacc = ?", pa.getObjectid());
    }
}
