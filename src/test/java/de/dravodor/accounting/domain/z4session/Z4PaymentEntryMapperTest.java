/*
 * Checks Z4PaymentEntryMapper in both directions. toIdl turns a payment's stored entries into
 * structs, and fillZ4PaymentEntry writes a client's edits from those structs back onto the
 * entries. The helpers insert rows straight into the tables over JDBC, building a company, tax
 * codes and rates, an account setting, countries, currencies and a service type around one payment
 * with three entries. The entries are then loaded through Z4SessionPersistencyManager, mapped,
 * edited and filled back. The final assertions show which edits reach the entries and which stored
 * values the mapper keeps.
 */
package de.dravodor.accounting.domain.z4session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dravodor.accounting.documenttype.DocumentCategoryEnum;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.nominaltransactionbase.TransactionTypeEnum;
import com.dravodor.accounting.openitem.OpenItemTypeEnum;
import com.dravodor.base.persistency.dao.Database;
import com.dravodor.serverbase.mapper.DateMapper;
import de.dravodor.accounting.z4session.Z4PaymentEntryStruct;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.junit.jupiter.api.Test;

class Z4PaymentEntryMapperTest {

    /** Inserts a row with the given columns and values; its objectid. */
    static String row(String table, String columns, Object... values) throws SQLException {
        // A random UUID gives each row a fresh objectid, so repeated runs never need fixed keys.
        String oid = UUID.randomUUID().toString();
        List<Object> all = new ArrayList<>(Arrays.asList(values));
        all.add(0, oid);
        // The table name gets "_T", objectid is bound first and version is always literal 1,
        // followed by one "?" per value. For example, row("country", "code", "US") runs INSERT
        // INTO country_T (objectid, version, code) VALUES (?, 1, ?) with binds [oid, "US"].
        // Columns and values must match in count and order.
        try (PreparedStatement s = Database.prepare("INSERT INTO " + table + "_T (objectid, version, " + columns
                + ") VALUES (?, 1" + ", ?".repeat(values.length) + ")", all)) {
            s.executeUpdate();
        }
        // Returning the objectid lets calls nest, as at 311, where the tax code row is inserted
        // first and its oid fills the rate's foreign key.
        return oid;
    }

    /**
     * Every entry gets the payment, the entry type, an entered amount of 100 and the transaction
     * date 2026-03-02 in front. The caller's columns follow, so its values must follow those
     * columns in the same order.
     */
    static String entry(String payment, int type, String columns, Object... values) throws SQLException {
        List<Object> all = new ArrayList<>(List.of(payment, type, new BigDecimal("100"), java.sql.Date.valueOf("2026-03-02")));
        all.addAll(Arrays.asList(values));
        return row("z4paymententry", "oidz4payment, entrytype, enteredamount, transactiondate, " + columns, all.toArray());
    }

    @Test
    void mapsEntriesOfThreeTypesToStructsAndAppliesTheClientsEditsBack() throws SQLException {
        // The company's default language oid "Z4-LANG" is the language of the tax rate description
        // below, and that description is expected inside the third entry's taxCode.
        String company = row("company", "code, oiddefaultlanguage", "Z4CO", "Z4-LANG");
        String taxRate = row("taxrate", "oidtaxcode", row("taxcode", "code, isritenuta", "Z4V", "F"));
        row("taxratedesc", "oidtaxrate, oidlanguage, description", taxRate, "Z4-LANG", "Export");
        // A second tax rate with no description row, used as the open item's fixed rate; it is
        // expected as "Z4F - ", with nothing after the separator.
        String fixRate = row("taxrate", "oidtaxcode", row("taxcode", "code, isritenuta", "Z4F", "F"));
        // The account setting carries the shortname "Fees" and links an nlitem with the code
        // "Z4-4711", both of which the third struct is expected to show.
        String setting = row("nlitemcosetting", "oidcompany, oidnlitem, shortname", company,
                row("nlitem", "code, accounttype, accountcategory, controlaccount", "Z4-4711", "ASSET", "EARNEDPREPAYMENT", "F"), "Fees");
        String nlEntry = row("nlentry", "oidtaxrate", taxRate);
        String us = row("country", "code", "US");
        String ch = row("country", "code", "CH");
        String usd = row("currency", "code", "USD");
        String chf = row("currency", "code", "CHF");
        String service = row("servicetypeawv", "code", "Z4-S1");
        // The session belongs to the company, and the payment belongs to that session.
        String payment = row("z4payment", "oidz4session", row("z4session", "oidcompany", company));
        // type 0: an open item without transaction type, a remainder invoice
        entry(payment, 0, "sortnumber, openitemtype, oidopenitem, oidcountry, oidenteredcurrency", 1,
                OpenItemType.REMAINDER_INVOICE.ordinal(), row("openitem", "oidfixtaxrate", fixRate), us, usd);
        // type 2: neither open item nor account, a payable
        entry(payment, 2, "sortnumber, transactiontype, oidservicetype, oidrepservicetype, oidcountry, oidenteredcurrency, description", 2,
                TransactionType.INVOICE_PAYABLE.ordinal(), service, service, us, usd, "rent");
        // type 3: an open item of a receivable on an account
        entry(payment, 3, "sortnumber, openitemtype, oidopenitem, oidnlcosetting, oidnlentry, documentcategory, oidcountry, oidenteredcurrency", 3,
                OpenItemType.RECEIPT.ordinal(), row("openitem", "transactiontype", TransactionType.INVOICE_RECEIVABLE.persistentValue()),
                setting, nlEntry, DocumentCategoryType.SALESINVOICES.ordinal(), us, usd);

        // The same z4Payment later supplies the entries at 376, so struct i and entry i describe
        // the same row, in the order of sort numbers 1, 2 and 3.
        Z4Payment z4Payment = Z4SessionPersistencyManager.getZ4Payment(payment);
        Z4PaymentEntryStruct[] structs = Z4PaymentEntryMapper.toIdl(z4Payment);

        assertEquals(3, structs.length);
        Z4PaymentEntryStruct s0 = structs[0];
        Z4PaymentEntryStruct s2 = structs[1];
        Z4PaymentEntryStruct s3 = structs[2];
        assertEquals(OpenItemTypeEnum.OITE_REMAINDER_INVOICE, s0.openItemType);
        // The type 0 entry stores no transaction type, yet its struct is expected to show
        // TTE_INVOICEPAYABLE.
        assertEquals(TransactionTypeEnum.TTE_INVOICEPAYABLE, s0.transactionType);
        assertEquals("", s0.nlAccountCode);
        // The tax code text is the code, " - ", and the description in the company's language; a
        // rate without a description leaves the part after " - " empty.
        assertEquals("Z4F - ", s0.taxCode);
        assertEquals(TransactionTypeEnum.TTE_INVOICEPAYABLE, s2.transactionType);
        // The type 2 entry stores no open item type but is expected as OITE_PAYMENT, and with no
        // tax rate its taxCode is "".
        assertEquals(OpenItemTypeEnum.OITE_PAYMENT, s2.openItemType);
        assertEquals(service, s2.oidServiceType);
        assertEquals("rent", s2.description);
        assertEquals("", s2.taxCode);
        assertEquals(OpenItemTypeEnum.OITE_RECEIPT, s3.openItemType);
        assertEquals(TransactionTypeEnum.TTE_INVOICERECEIVABLE, s3.transactionType);
        assertEquals("Z4-4711", s3.nlAccountCode);
        assertEquals("Fees", s3.nlAccountShort);
        assertEquals(nlEntry, s3.oidNLEntry);
        // This rate is reached through the entry's nlentry, and its description "Export" is in the
        // company's default language.
        assertEquals("Z4V - Export", s3.taxCode);
        assertEquals(DocumentCategoryEnum.DCE_SALESINVOICES, s3.documentCategory);
        assertEquals("US", s3.country.code);
        assertEquals("USD", s3.enteredCurrency.code);
        // compareTo ignores scale, so "100" and "100.00" both pass.
        assertEquals(0, new BigDecimal("100").compareTo(new BigDecimal(s3.enteredAmount.amount())));
        // No reported amount was stored, so the union is expected to be in its false branch.
        assertFalse(s3.reportedAmount.discriminator());
        assertEquals("2026-03-02", s3.transactionDate);

        // the client's edits; the transaction type of the open item entries stays as it came
        s0.openItemType = OpenItemTypeEnum.OITE_CREDITNOTE;
        s0.country.oidTs.objectid = ch;
        s0.enteredCurrency.oidTimestamp.objectid = chf;
        s0.reportedAmount.amount("80.50");
        s0.note = "checked";
        s2.transactionType = TransactionTypeEnum.TTE_CASHTRANSACTION;
        // An empty service oid is expected to clear both the service type and the reported service
        // type on the entry.
        s2.oidServiceType = "";
        s2.allocationDate = "2026-03-05";
        s2.sortNumber = 9;
        s3.openItemType = OpenItemTypeEnum.OITE_PAYMENT;
        s3.documentCategory = DocumentCategoryEnum.DCE_ADJUSTMENT;
        s3.referenceNumber = "R-77";
        // getEntries pairs by index with the structs, which is what lets the loop fill entry i
        // from struct i.
        Z4PaymentEntry[] entries = z4Payment.getEntries();
        for (int i = 0; i < structs.length; i++) {
            Z4PaymentEntryMapper.fillZ4PaymentEntry(structs[i], entries[i]);
        }

        assertEquals(OpenItemType.CREDITNOTE, entries[0].getOpenItemType());
        assertEquals("CH", entries[0].getCountry().getCode());
        assertEquals("CHF", entries[0].getEnteredCurrency().getCode());
        assertEquals(new BigDecimal("80.50"), entries[0].getReportedAmount());
        assertEquals("checked", entries[0].getNote());
        assertEquals(TransactionType.CASH_TRANSACTION, entries[1].getTransactionType());
        assertNull(entries[1].getServiceType());
        assertNull(entries[1].getReportedServiceType());
        assertEquals("2026-03-05", DateMapper.toString(entries[1].getAllocationDate()));
        assertEquals(2, entries[1].getSortNumber(), "a stored entry keeps its sort number");
        assertEquals(OpenItemType.PAYMENT, entries[2].getOpenItemType());
        assertEquals(DocumentCategoryType.ADJUSTMENT, entries[2].getDocumentCategory());
        assertEquals("R-77", entries[2].getReferenceNumber());
        // The account setting was not edited and is expected to stay linked after filling.
        assertEquals(setting, entries[2].getNLItemCompanySetting().getObjectid());
        // Mapping the filled entry again shows the edited open item type, so the edit survives the
        // round trip.
        assertEquals(OpenItemTypeEnum.OITE_PAYMENT, Z4PaymentEntryMapper.toIdl(entries[2]).openItemType);
    }
}
