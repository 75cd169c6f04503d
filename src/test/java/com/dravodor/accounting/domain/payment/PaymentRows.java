/*
 * Builds the database rows for payment tests and reads results back by SQL. A constructor creates
 * or reuses a company and creates a payment run with a session bank account and a supplier.
 * payment, remittance and pay then insert payment, open item and remittance rows that refer to
 * these ids. Callers override default columns through with, so each test states only what differs.
 */
package com.dravodor.accounting.domain.payment;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;

import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.Books;
import com.dravodor.base.persistency.dao.Database;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Rows of a company with a payment run for the payment tests; each world has its own codes. */
class PaymentRows {

    /**
     * Default IBAN and SWIFT of each payment; the checker tests replace them to provoke bank data
     * errors.
     */
    static final String IBAN = "DE89370400440532013000";
    static final String SWIFT = "COBADEFFXXX";

    /**
     * Objectids of the rows each world refers to; payments and open items use them as foreign
     * keys.
     */
    final String company, de, pl, eur, run, sessionBankAccount, supplier;

    /** A company in DE with base currency EUR, year 2024, a DE bank account and a run executed 2024-03-15. */
    PaymentRows(boolean directDebit, Object... supplierColumns) {
        // Each world inserts its own country and currency rows rather than looking up existing
        // ones.
        de = insert("country_T", "code", "DE");
        pl = insert("country_T", "code", "PL");
        eur = insert("currency_T", "code", "EUR", "decimals", 2);
        // The first 8 characters of a random UUID give each world its own company code.
        company = insert("company_T", "code", UUID.randomUUID().toString().substring(0, 8), "oidcountry", de,
                "uniquecreditorid", "DE98ZZZ09999999999");
        insert("financesetup_T", "oidcompany", company, "oidbasecurrency", eur, "blockpurchreginv", true);
        // Only 2024 is a financial year here, so document dates outside it cannot be posted.
        insert("financialyear_T", "oidcompany", company, "code", "2024", "startdate", date("2024-01-01"), "enddate", date("2024-12-31"));
        run = run(directDebit, "2024-03-15");
        sessionBankAccount = bankAccount(null);
        supplier = account(supplierColumns);
    }

    /** A payment run of the books' company executed 2026-03-15, paying its supplier from a bank account on bankNominalAccount. */
    PaymentRows(Books books, String bankNominalAccount) {
        // This constructor reuses the Books company and currency and leaves the countries null.
        // Payments then get a null bank country unless a column sets one.
        de = pl = null;
        eur = books.currency;
        company = books.company.getObjectid();
        run = run(false, "2026-03-15");
        sessionBankAccount = bankAccount(bankNominalAccount);
        supplier = books.supplier.getObjectid();
    }

    private String run(boolean directDebit, String executeDate) {
        // maxamountpayment 10000 is the limit behind the "exceeds limit" cases, where 10000.01 is
        // refused.
        return insert("paymentsession_T", "oidcompany", company, "code", "RUN", "isgenerate", true, "isdirectdebit", directDebit,
                "executedate", date(executeDate), "maxamountpayment", new BigDecimal("10000"));
    }

    private String bankAccount(String nominalAccount) {
        // The session bank account wraps a new bank account of the company. A null nominal account
        // is allowed, as in the first constructor.
        return insert("paysessbankacc_T", "oidpaymentsession", run, "oidbankaccount", insert("bankaccount_T", "oidcompany", company,
                "code", "BANK", "iban", "DE02120300000000202051", "oidnominalaccount", nominalAccount));
    }

    String account(Object... columns) {
        // Columns come first and override the defaults. A random code suffix keeps several
        // accounts of one company distinct.
        return insert("personalaccount_T", with(columns, "oidcompany", company, "code", "S" + UUID.randomUUID().toString().substring(0, 8), "iscustomer", false,
                "paymenttype", "BACS"));
    }

    /** A SEPA transfer of 100 EUR to the supplier, changed by columns. */
    GeneratePayment payment(Object... columns) {
        // Inserts the row and loads it as a GeneratePayment, so each call gives a new payment in
        // the world's run.
        return GeneratePaymentPersistencyManager.getGeneratePayment(insert("payment_T", with(columns, "oidpaymentsession", run,
                "documentdate", date("2024-03-10"), "amount", new BigDecimal("100"), "baseamount", new BigDecimal("100"),
                "oidcurrency", eur, "typeofpayment", "BACS", "ledgertype", "LTE_PERSONALACCOUNT", "oidpersonalacc", supplier,
                "oidpaysessbankacc", sessionBankAccount, "shortaddressowner", IBAN, "swift", SWIFT, "oidbankcountry", de,
                "name1", "Supplier", "street", "Main 1", "postalcode", "10115", "town", "Berlin")));
    }

    /** An open item of 100 EUR of account (changed by columns), paid with amount by payment. */
    void remittance(String payment, String account, String amount, Object... columns) {
        // The open item always starts at 100 EUR; amount only sets what the payment remits of it.
        pay(payment, insert("openitem_T", with(columns, "oidcompany", company, "oidpersonalacc", account, "referencenumber", "R1",
                "openamount", new BigDecimal("100"), "oidenteredcurrency", eur)), amount);
    }

    /** The open item paid with amount by payment. */
    static void pay(String payment, String openItem, String amount) {
        insert("genpayremit_T", "oidpayment", payment, "oidopenitem", openItem, "amountofpayment", new BigDecimal(amount));
    }

    static Object[] with(Object[] columns, Object... defaults) {
        // A LinkedHashMap keeps the defaults' order. Overrides replace a value in place, and new
        // keys are appended. For example, with({"a",1}, "a",0, "b",2) gives a,1,b,2. Arrays must
        // come in name/value pairs; an odd length runs past the end.
        Map<Object, Object> values = new LinkedHashMap<>();
        for (int i = 0; i < defaults.length; i += 2) {
            values.put(defaults[i], defaults[i + 1]);
        }
        for (int i = 0; i < columns.length; i += 2) {
            values.put(columns[i], columns[i + 1]);
        }
        List<Object> result = new ArrayList<>();
        values.forEach((k, v) -> { result.add(k); result.add(v); });
        return result.toArray();
    }

    static java.util.Date date(String date) {
        return DateMapper.toDate(date);
    }

    static Object value(String sql, Object... values) {
        try (PreparedStatement statement = Database.prepare(sql, Arrays.asList(values)); ResultSet rs = statement.executeQuery()) {
            // Returns only the first column of the first row, or null when no row matches.
            return rs.next() ? rs.getObject(1) : null;
        } catch (SQLException e) {
            // Checked SQL errors become unchecked, so tests can call this inside lambdas.
            throw new IllegalStateException(e);
        }
    }
}
