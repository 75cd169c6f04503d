package ce.dravodor.accounting.domain.vatreturn;

import com.dravodor.base.persistency.dao.Database;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A company with tax codes, accounts, a customer, a supplier and a January 2024 VAT return; own codes each. */
public class VATRows {

    public final String company, year, outRate, inRate, outTaxAcc, inTaxAcc, revenue, expense, customer, supplier, report;

    public VATRows(String jurisdiction) {
        String de = insert("country_T", "code", "DE", "eccountrycode", "DE");
        String fr = insert("country_T", "code", "FR", "eccountrycode", "FR");
        String eur = insert("currency_T", "code", "EUR", "decimals", 2);
        company = insert("company_T", "code", code(), "jurisdictiontype", jurisdiction, "oidcountry", de);
        insert("financesetup_T", "oidcompany", company, "oidbasecurrency", eur);
        year = insert("financialyear_T", "oidcompany", company, "code", "FY24", "startdate", date("2024-01-01"),
                "enddate", date("2024-12-31"), "yearenddate", date("2024-12-31"));
        outRate = rate("OUTPUT");
        inRate = rate("INPUT");
        outTaxAcc = account("1776", "LIABILITY", "OUTPUTTAX");
        inTaxAcc = account("1576", "ASSET", "INPUTTAX");
        revenue = account("8400", "LIABILITY", "PAYABLES");
        expense = account("3400", "ASSET", "EARNEDPREPAYMENT");
        customer = insert("personalaccount_T", "oidcompany", company, "code", "C" + code(), "iscustomer", true, "paymenttype", "BACS",
                "oidaddress", insert("custsupaddress_T", "oidcompany", company, "name", "Client SA", "street", "Rue 1",
                        "postalcode", "75001", "town", "Paris", "oidcountry", fr, "vattaxnumber", "FR-VAT", "ectaxnumber", "123"));
        supplier = insert("personalaccount_T", "oidcompany", company, "code", "S" + code(), "iscustomer", false, "paymenttype", "BACS");
        report = insert("taxreturnreport_T", "oidcompany", company, "calendaryear", 2024, "yearperiod", 0, "reportfrequency", 0,
                "correctionnumber", 0, "iscorection", false, "closed", false, "datefrom", date("2024-01-01"),
                "dateto", date("2024-01-31"), "reportedamount5", new BigDecimal("10.00"));
    }

    private String rate(String type) {
        String code = insert("taxcode_T", "code", type.substring(0, 1) + code(), "taxcodetype", type);
        return insert("taxrate_T", "oidtaxcode", code, "rate", new BigDecimal("19"), "validfrom", date("2020-01-01"));
    }

    private String account(String code, String type, String category) {
        return insert("nlitemcosetting_T", "oidcompany", company, "shortname", "Acc " + code,
                "oidnlitem", insert("nlitem_T", "code", code, "accounttype", type, "accountcategory", category));
    }

    /** A posted transaction of the company on date with that document category and transaction type. */
    public String transaction(String date, int documentCategory, int transactionType, String reference) {
        return insert("nominaltransact_T", "oidcompany", company, "transactiondate", date(date), "documentdate", date(date),
                "taxdate", date(date), "documentcategory", documentCategory, "transactiontype", transactionType,
                "referencenumber", reference, "oidfinancialyear", year, "isunfinished", false);
    }

    /** A tax entry of the transaction, reported by the return. */
    public String taxEntry(String transaction, Object... columns) {
        String entry = insert("nlentry_T", with(columns, "oidtransaction", transaction, "entrytype", 1, "taxvariance", BigDecimal.ZERO));
        insert("TAXRETREPENTRREL_T", "oidtaxreturnreport", report, "oidnlentry", entry);
        return entry;
    }

    public static Object[] with(Object[] columns, Object... defaults) {
        List<Object> result = new ArrayList<>(List.of(defaults));
        result.addAll(List.of(columns));
        return result.toArray();
    }

    public static String code() {
        return UUID.randomUUID().toString().substring(0, 6);
    }

    public static java.util.Date date(String date) {
        return DateMapper.toDate(date);
    }

    public static void update(String table, String objectid, Object... columns) {
        StringBuilder sql = new StringBuilder("UPDATE " + table + " SET version = 1");
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < columns.length; i += 2) {
            sql.append(", ").append(columns[i]).append(" = ?");
            values.add(columns[i + 1]);
        }
        values.add(objectid);
        execute(sql + " WHERE objectid = ?", values);
    }

    public static String insert(String table, Object... columns) {
        String objectid = UUID.randomUUID().toString();
        StringBuilder names = new StringBuilder("objectid, version");
        List<Object> values = new ArrayList<>(List.of(objectid, 1));
        for (int i = 0; i < columns.length; i += 2) {
            names.append(", ").append(columns[i]);
            values.add(columns[i + 1]);
        }
        execute("INSERT INTO " + table + " (" + names + ") VALUES (" + "?, ".repeat(values.size() - 1) + "?)", values);
        return objectid;
    }

    private static void execute(String sql, List<Object> values) {
        try (PreparedStatement statement = Database.prepare(sql, values)) {
            statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
