/*
 * Builds the rows that VAT return tests read by inserting straight into database tables through
 * one generic INSERT helper, keeping each new row's objectid so later rows can point to it. The
 * constructor creates, in order: a company with EUR as base currency, a financial year, output and
 * input tax rates, tax and revenue accounts, a customer with a French address, a supplier, and a
 * tax return report for January 2024. transaction and taxEntry then add journal rows on top of
 * those ids, and taxEntry also links each entry to the report. Codes are random six-character
 * strings, so several fixtures can share one database.
 */
package ce.dravodor.accounting.domain.vatreturn;

import com.dravodor.base.persistency.dao.Database;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A company with tax codes, accounts, a customer, a supplier and a January 2024 VAT return; own codes each. */
public class VATRows {

    /**
     * Objectids of the rows the constructor inserted; tests pass them as foreign keys to further
     * rows.
     */
    public final String company, year, outRate, inRate, outTaxAcc, inTaxAcc, revenue, customer, supplier, report;

    /** reportColumns: further columns of the return. */
    public VATRows(String jurisdiction, Object... reportColumns) {
        company = insert("company_T", "code", code(), "jurisdictiontype", jurisdiction);
        // The nested insert runs first, so the EUR currency (2 decimals) exists before the finance
        // setup row refers to it.
        insert("financesetup_T", "oidcompany", company, "oidbasecurrency", insert("currency_T", "code", "EUR", "decimals", 2));
        year = insert("financialyear_T", "oidcompany", company, "code", "FY24", "startdate", DateMapper.toDate("2024-01-01"));
        // Both rates are 19 percent; only the tax code type, OUTPUT or INPUT, tells them apart.
        outRate = rate("OUTPUT");
        inRate = rate("INPUT");
        // The account codes 1776, 1576 and 8400 come back in the tests' expected report strings.
        outTaxAcc = account("1776", "LIABILITY", "OUTPUTTAX");
        inTaxAcc = account("1576", "ASSET", "INPUTTAX");
        revenue = account("8400", "LIABILITY", "PAYABLES");
        // The address carries ectaxnumber "123" and a country with eccountrycode "FR"; the generic
        // report rows show them combined as "FR123".
        customer = insert("personalaccount_T", "oidcompany", company, "code", "C" + code(), "iscustomer", true, "paymenttype", "BACS",
                "oidaddress", insert("custsupaddress_T", "oidcompany", company, "name", "Client SA", "street", "Rue 1",
                        "postalcode", "75001", "town", "Paris", "vattaxnumber", "FR-VAT", "ectaxnumber", "123",
                        "oidcountry", insert("country_T", "code", "FR", "eccountrycode", "FR")));
        // The supplier has no address and no customer flag, so report rows for it show an empty
        // name and empty tax numbers.
        supplier = insert("personalaccount_T", "oidcompany", company, "code", "S" + code(), "paymenttype", "BACS");
        // The caller's reportColumns come after the fixed columns; yearperiod 0 and dates
        // 2024-01-01 to 2024-01-31 set the January period.
        report = insert("taxreturnreport_T", concat(reportColumns, "oidcompany", company, "calendaryear", 2024, "yearperiod", 0,
                "reportfrequency", 0, "correctionnumber", 0, "datefrom", DateMapper.toDate("2024-01-01"),
                "dateto", DateMapper.toDate("2024-01-31"), "reportedamount5", BigDecimal.TEN));
    }

    /**
     * Inserts a tax code with a random code, then a 19 percent rate pointing at it, and returns
     * the rate's id rather than the code's.
     */
    private String rate(String type) {
        return insert("taxrate_T", "rate", new BigDecimal("19"), "oidtaxcode", insert("taxcode_T", "code", code(), "taxcodetype", type));
    }

    /**
     * Returns the id of the company setting row that wraps the new account, which is what tests
     * use as oidaccount.
     */
    private String account(String code, String type, String category) {
        return insert("nlitemcosetting_T", "oidcompany", company, "oidnlitem",
                insert("nlitem_T", "code", code, "accounttype", type, "accountcategory", category));
    }

    /** A transaction of the company on a January 2024 day. */
    public String transaction(int day, int documentCategory, int transactionType, String reference) {
        // Zero-pads single digits: day 5 gives "2024-01-05", day 20 gives "2024-01-20".
        java.util.Date date = DateMapper.toDate("2024-01-" + (day < 10 ? "0" : "") + day);
        // The transaction date also serves as the tax date.
        return insert("nominaltransact_T", "oidcompany", company, "transactiondate", date, "taxdate", date,
                "documentcategory", documentCategory, "transactiontype", transactionType, "referencenumber", reference,
                "oidfinancialyear", year);
    }

    /** A tax entry of the transaction on account at rate, reported by the return. */
    public String taxEntry(String transaction, String account, String rate, int taxAccountType, boolean debit, String tax,
            String net, Object... columns) {
        // entrytype 1 marks the row as a tax entry. baseamount holds the tax and netamount the
        // net, for example "20.90" and "110".
        String entry = insert("nlentry_T", concat(columns, "oidtransaction", transaction, "entrytype", 1, "oidaccount", account,
                "oidtaxrate", rate, "taxaccounttype", taxAccountType, "debit", debit, "baseamount", new BigDecimal(tax),
                "netamount", new BigDecimal(net)));
        // Without this link row the return would not report the entry.
        insert("TAXRETREPENTRREL_T", "oidtaxreturnreport", report, "oidnlentry", entry);
        return entry;
    }

    /**
     * Returns the defaults first, then the caller's columns. Name/value pairs stay aligned only if
     * both arrays have even length.
     */
    private static Object[] concat(Object[] columns, Object... defaults) {
        List<Object> result = new ArrayList<>(List.of(defaults));
        result.addAll(List.of(columns));
        return result.toArray();
    }

    private static String code() {
        return UUID.randomUUID().toString().substring(0, 6);
    }

    /**
     * columns alternates column names and values; an odd length fails at columns[i + 1]. Returns
     * the new row's objectid.
     */
    public static String insert(String table, Object... columns) {
        String objectid = UUID.randomUUID().toString();
        StringBuilder names = new StringBuilder("objectid, version");
        // Each row starts with a fresh objectid and version 1, ahead of the caller's values.
        List<Object> values = new ArrayList<>(List.of(objectid, 1));
        for (int i = 0; i < columns.length; i += 2) {
            names.append(", ").append(columns[i]);
            values.add(columns[i + 1]);
        }
        // Builds one placeholder per value. With one caller pair there are three values, giving
        // "?, ?, ?". Table and column names go into the SQL text, while the values are passed
        // alongside the placeholders.
        try (var statement = Database.prepare("INSERT INTO " + table + " (" + names + ") VALUES ("
                + "?, ".repeat(values.size() - 1) + "?)", values)) {
            statement.executeUpdate();
        } catch (java.sql.SQLException e) {
            // Wrapping the checked exception lets the constructor and the tests call insert
            // without a throws clause.
            throw new IllegalStateException(e);
        }
        return objectid;
    }
}
