/*
 * Builds a small Polish ledger in the database, maps it with VATSchemaMapper70 to a JPK and checks
 * substrings of the XML that JAXB marshals from it. period() inserts countries, a company, a
 * customer, a supplier, two 23% tax rates tied to form positions 19/20 and 42/43, and two monthly
 * returns whose entries and journal lines feed the declaration and the sales and purchase lists.
 * export() must run after period(), since it reads the return oids that vatReturn collects in
 * order. The tests vary the preset's evidence type and its note, which carries declaration values
 * and flags.
 */
package pl.dravodor.accounting.domain.dataexport.export.v7version10.vat;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ce.dravodor.accounting.domain.vatreturn.IVATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCE;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.persistency.nltransaction.INltransactionDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.dao.Database;

import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

import pl.dravodor.accounting.domain.dataexport.DataExportPLExceptionMapper;
import pl.dravodor.accounting.domain.dataexport.DataExportPLHelper;
import pl.dravodor.accounting.domain.dataexport.DataExportPLPresetPersistencyManager;
import pl.ellenor.v7version10.vat.JPK;

class VATSchemaMapper70Test {

    /**
     * Looked up once by bean name and handed to each VATSchemaMapper70 that export builds.
     */
    private static final INltransactionDao DAO = UtilitiesManager.getBean("nltransactionDao", INltransactionDao.class);

    /**
     * The first eight characters of a random UUID are all hex digits and prefix codes and the
     * company oid; JUnit creates a new instance per test method by default, so each test gets its
     * own id.
     */
    private final String id = UUID.randomUUID().toString().substring(0, 8);
    /**
     * Fixed objectid of the test company, written by insertWithId so that vatReturn, transaction
     * and export can refer to the company without passing it around.
     */
    private final String company = id + "co";
    /**
     * Oids of the returns in creation order, which export keeps. The first test expects February's
     * 500/115 at P_19/P_20, so a later return's entry at the same position replaces January's
     * 1000/230.
     */
    private final List<String> returns = new ArrayList<>();

    /**
     * Company PL with its address; January: a sales invoice (GTU_01, SW) to a Polish customer and a
     * purchase invoice (MK, MPP, import tax code) from a German supplier; February: an FP sales
     * receipt. Each month has its return with the entries 19/20 and 42/43.
     */
    private void period() throws Exception {
        // Codes carry the id prefix while isocode stays PL or DE; the isocode is what the expected
        // KodKrajuNadaniaTIN values show.
        String pl = insert("country_T", "code", id + "PL", "isocode", "PL", "eccountrycode", "PL");
        String de = insert("country_T", "code", id + "DE", "isocode", "DE", "eccountrycode", "DE");
        // Its tax number, name and email are expected in the header as NIP, PelnaNazwa and Email.
        String address = insert("custsupaddress_T", "name", "Firma Sp. z o.o.", "vattaxnumber", "5260001246",
                "email", "biuro@firma.pl", "oidcountry", pl);
        insertWithId("company_T", company, "code", id, "jurisdictiontype", "PL", "oidcountry", pl, "oidaddress", address);
        // Customer and supplier differ by iscustomer T/F. The ectaxnumber, name and country
        // isocode of their addresses are expected as NrKontrahenta/NrDostawcy,
        // NazwaKontrahenta/NazwaDostawcy and KodKrajuNadaniaTIN.
        String customer = insert("personalaccount_T", "oidcompany", company, "code", id + "K", "iscustomer", "T", "paymenttype", "UNKNOWN",
                "oidaddress", insert("custsupaddress_T", "oidcompany", company, "name", "Klient SA",
                        "ectaxnumber", "1234567890", "oidcountry", pl));
        String supplier = insert("personalaccount_T", "oidcompany", company, "code", id + "S", "iscustomer", "F", "paymenttype", "UNKNOWN",
                "oidaddress", insert("custsupaddress_T", "oidcompany", company, "name", "Dostawca GmbH",
                        "ectaxnumber", "999888777", "oidcountry", de));
        // Both rates are 23% and valid from 2000, so they cover 2021; only isimp differs, and the
        // purchase booked on inRate is expected with IMP set to 1.
        String outRate = insert("taxrate_T", "oidtaxcode", insert("taxcode_T", "code", id + "V23", "jurisdictiontype", "PL",
                "isimp", "F"), "rate", 23, "validfrom", "2000-01-01");
        String inRate = insert("taxrate_T", "oidtaxcode", insert("taxcode_T", "code", id + "IMP", "jurisdictiontype", "PL",
                "isimp", "T"), "rate", 23, "validfrom", "2000-01-01");
        // The output assignment puts net and tax at positions 19 and 20, the input one at 42 and
        // 43, matching P_19/P_20, P_42/P_43 and the row fields K_19/K_20 and K_42/K_43.
        String form = insert("vatreturnform_T", "code", id, "jurisdiction", "PL");
        String out = insert("taxassignmentno_T", "oidform", form, "uvaposnet", 19, "uvapostax", 20, "isoutputtax", "T");
        String in = insert("taxassignmentno_T", "oidform", form, "uvaposnet", 42, "uvapostax", 43, "isoutputtax", "F");
        insert("taxassignrate_T", "oidtaxassignmentno", out, "oidtaxrate", outRate);
        insert("taxassignrate_T", "oidtaxassignmentno", in, "oidtaxrate", inRate);

        // January holds a sales entry of 1000/230 and a purchase entry of 400/92; with February's
        // 500/115 these give P_37 = 1500 and P_38 = 345 in the first test.
        String january = vatReturn(0, "2021-01-01", "2021-01-31");
        entry(january, out, 1000, 230);
        entry(january, in, 400, 92);
        // taxAccountType 2 books the sales invoice as credit. It has no receipt date, and each
        // jpkVat marker, GTU_01 and SW, is expected as a field with 1.
        journal(january, transaction(2, "FV/1/2021", "2021-01-10", null, "GTU_01;SW"), customer, outRate, 2, 1000, 230);
        // taxAccountType 0 books the purchase as debit; the receipt date becomes DataWplywu, MK
        // becomes DokumentZakupu and MPP a field with 1.
        journal(january, transaction(3, "ZK/7/2021", "2021-01-12", "2021-01-15", "MK;MPP"), supplier, inRate, 0, 400, 92);
        // February has only a sales receipt marked FP, expected as the second sales row with
        // TypDokumentu FP.
        String february = vatReturn(1, "2021-02-01", "2021-02-28");
        entry(february, out, 500, 115);
        journal(february, transaction(2, "PAR/2/2021", "2021-02-03", null, "FP"), customer, outRate, 2, 500, 115);
    }

    /**
     * Inserts the row with its generated objectid, then rewrites that objectid to the given one;
     * the table name is concatenated because a prepared statement can bind values but not
     * identifiers.
     */
    private static void insertWithId(String table, String objectid, Object... columnsAndValues) throws Exception {
        String row = insert(table, columnsAndValues);
        try (PreparedStatement s = Database.prepare("UPDATE " + table + " SET objectid = ? WHERE objectid = ?", List.of(objectid, row))) {
            s.executeUpdate();
        }
    }

    /**
     * January is passed as period 0 and February as 1; the return is neither a correction nor
     * annual.
     */
    private String vatReturn(int month, String from, String until) throws Exception {
        String oid = insert("taxreturnreport_T", "oidcompany", company, "calendaryear", 2021, "yearperiod", month,
                "iscorection", "F", "correctionnumber", 0, "reportfrequency", 0, "consolidatedreport", "F", "isannual", "F", "datefrom", from,
                "dateto", until, "closed", "F");
        returns.add(oid);
        return oid;
    }

    /**
     * Every entry gets sortnumber 1; net and tax land at the two positions of the given
     * assignment.
     */
    private static void entry(String vatReturn, String assignment, int net, int tax) throws Exception {
        insert("vatreturnentryce_T", "oidtaxretreport", vatReturn, "oidtaxassignmentno", assignment, "netamount", net,
                "tax", tax, "issingleentry", "F", "sortnumber", 1);
    }

    /**
     * The tax date equals the document date, receipt is null for sales documents, and jpkVat is a
     * semicolon-separated list of markers.
     */
    private String transaction(int type, String reference, String date, String receipt, String jpkVat) throws Exception {
        return insert("nominaltransact_T", "oidcompany", company, "transactiontype", type, "referencenumber", reference,
                "documentdate", date, "taxdate", date, "dateofreceipt", receipt, "jpkvat", jpkVat, "isunfinished", "F");
    }

    /**
     * Debit follows from taxAccountType: 2 gives F, any other value T. The tax amount goes into
     * baseamount, and the relation row ties the entry to the given return.
     */
    private static void journal(String vatReturn, String transaction, String account, String rate, int taxAccountType,
            int net, int tax) throws Exception {
        String entry = insert("nlentry_T", "oidtransaction", transaction, "entrytype", 1, "oidcontrapersacc", account,
                "oidtaxrate", rate, "debit", taxAccountType == 2 ? "F" : "T", "netamount", net, "baseamount", tax,
                "taxaccounttype", taxAccountType);
        insert("TAXRETREPENTRREL_T", "oidtaxreturnreport", vatReturn, "oidnlentry", entry);
    }

    /**
     * The preset spans January and February 2021. evidenceType 0 exports both lists, 1 only sales
     * and 2 only purchases, as the second test checks. taxoffice 1471 is expected as KodUrzedu,
     * and note holds values like P_39=120/P_39 and bare flags like P_59.
     */
    private String export(int evidenceType, String note) throws Exception {
        String preset = insert("dataexportplpreset_T", "oidcompany", company, "datefrom", "2021-01-01",
                "dateuntil", "2021-02-28", "vatevidencetype", evidenceType, "iscorrection", "F", "taxoffice", "1471",
                "note", note);
        IVATReturnCE[] vats = returns.stream().map(VATReturnCE::getVATReturnCE).toArray(IVATReturnCE[]::new);
        JPK jpk = new VATSchemaMapper70(DAO).toSchema(DataExportPLPresetPersistencyManager.getDataExportPLPreset(preset), vats);
        StringWriter xml = new StringWriter();
        // The marshaller keeps JAXB's default of unformatted output, so elements follow each other
        // without whitespace, which the concatenated expected substrings rely on.
        JAXBContext.newInstance("pl.ellenor.v7version10.vat").createMarshaller().marshal(jpk, xml);
        return xml.toString();
    }

    /**
     * Checks each part on its own, so separate parts need not be adjacent; a failure message shows
     * the whole XML.
     */
    private static void contains(String xml, String... parts) {
        for (String part : parts) {
            assertTrue(xml.contains(part), part + " in " + xml);
        }
    }

    @Test
    void exportsDeclarationAndBothListsOfAPeriodFromTwoReturns() throws Exception {
        period();
        // The note sets P_39 to 120 and flag P_59. The expected P_48 of 212 is that 120 plus
        // January's input tax 92, and P_51 of 133 is P_38 345 minus 212.
        String xml = export(0, "P_39=120/P_39 P_59");

        // The creation time comes from DataExportPLHelper.createXMLGregorianCalendar.
        contains(xml, "<DataWytworzeniaJPK>" + LocalDate.now() + "T", "<CelZlozenia poz=\"P_7\">1</CelZlozenia>", "<KodUrzedu>1471</KodUrzedu>", "<Rok>2021</Rok>",
                "<Miesiac>1</Miesiac>", "<NIP>5260001246</NIP><PelnaNazwa>Firma Sp. z o.o.</PelnaNazwa>"
                        + "<Email>biuro@firma.pl</Email>");
        // Later entries at the same position overwrite the field; P37, P38 and P48 add up.
        contains(xml, "<P_19>500</P_19><P_20>115</P_20>", "<P_37>1500</P_37><P_38>345</P_38><P_39>120</P_39>",
                "<P_42>400</P_42><P_43>92</P_43>", "<P_48>212</P_48>", "<P_51>133</P_51>", "<P_59>1</P_59>");
        // Sales rows are numbered from 1: FV/1/2021 is row 1 and the FP receipt row 2. Row amounts
        // carry two decimals, while declaration fields show whole numbers.
        contains(xml, "<LpSprzedazy>1</LpSprzedazy><KodKrajuNadaniaTIN>PL</KodKrajuNadaniaTIN>"
                + "<NrKontrahenta>1234567890</NrKontrahenta><NazwaKontrahenta>Klient SA</NazwaKontrahenta>"
                + "<DowodSprzedazy>FV/1/2021</DowodSprzedazy><DataWystawienia>2021-01-10</DataWystawienia>",
                "<GTU_01>1</GTU_01><SW>1</SW>", "<K_19>1000.00</K_19><K_20>230.00</K_20>",
                "<LpSprzedazy>2</LpSprzedazy>", "<TypDokumentu>FP</TypDokumentu>", "<K_19>500.00</K_19><K_20>115.00</K_20>");
        // The FP row stays out of the control sum.
        contains(xml, "<SprzedazCtrl><LiczbaWierszySprzedazy>2</LiczbaWierszySprzedazy><PodatekNalezny>230.00</PodatekNalezny>");
        // The purchase row takes the supplier's DE isocode and combines the receipt date, the MK
        // and MPP markers and IMP from the import rate.
        contains(xml, "<LpZakupu>1</LpZakupu><KodKrajuNadaniaTIN>DE</KodKrajuNadaniaTIN><NrDostawcy>999888777</NrDostawcy>"
                + "<NazwaDostawcy>Dostawca GmbH</NazwaDostawcy><DowodZakupu>ZK/7/2021</DowodZakupu>"
                + "<DataZakupu>2021-01-12</DataZakupu><DataWplywu>2021-01-15</DataWplywu><DokumentZakupu>MK</DokumentZakupu>"
                + "<MPP>1</MPP><IMP>1</IMP><K_42>400.00</K_42><K_43>92.00</K_43>",
                "<ZakupCtrl><LiczbaWierszyZakupow>1</LiczbaWierszyZakupow><PodatekNaliczony>92.00</PodatekNaliczony>");
    }

    @Test
    void evidenceTypeChoosesSalesOrPurchasesOnly() throws Exception {
        period();
        // With the empty note no P_39 is set, so P_48 is expected as January's input tax 92 alone.
        String sales = export(1, "");
        contains(sales, "<LpSprzedazy>2</LpSprzedazy>", "<SprzedazCtrl>", "<P_48>92</P_48>");
        assertFalse(sales.contains("<ZakupWiersz>") || sales.contains("<ZakupCtrl>"), sales);

        String purchases = export(2, "");
        contains(purchases, "<LpZakupu>1</LpZakupu>", "<ZakupCtrl>");
        assertFalse(purchases.contains("<SprzedazWiersz>") || purchases.contains("<SprzedazCtrl>"), purchases);
    }

    @Test
    void malformedNoteValueGivesItsDomainException() throws Exception {
        period();
        // A decimal 12.5 in P_49 fails with error 8, whose text names the note entry.
        BusinessDomainException e = assertThrows(BusinessDomainException.class, () -> export(0, "P_49=12.5/P_49"));
        assertEquals(8, e.getErrorNumber());
        assertTrue(e.toString().contains("P_49="), e.toString());
        // The year error is built directly; it is expected with number 7 and a message that does
        // not end in the bare ": DataExportPL 7" form.
        BusinessDomainException year = DataExportPLExceptionMapper.makeNoCorrectDataTypeForXMLYearDomainException();
        assertEquals(7, year.getErrorNumber());
        assertFalse(year.getMessage().endsWith(": DataExportPL 7"), year.getMessage());
    }

    @Test
    void aSurplusOfInputTaxIsCarriedWithItsRefundTermFromTheNote() throws Exception {
        period();
        // P_48 is expected as 300 + 92 = 392, above P_38 345, so P_51 is 0. P_53 of 57 equals the
        // surplus 47 plus P_52 10, P_54 comes from the note, and flag P_58 becomes 1.
        String xml = export(0, "P_39=300/P_39 P_52=10/P_52 P_54=57/P_54 P_58");

        contains(xml, "<P_48>392</P_48>", "<P_51>0</P_51>", "<P_52>10</P_52><P_53>57</P_53><P_54>57</P_54><P_58>1</P_58>");
    }

    @Test
    void anAddressOfOneRowIsKeptWhole() throws Exception {
        // Runs without period(): a company with a generated oid and an address of only postal code
        // and town, whose two parts are expected to be joined by one space.
        String oid = insert("company_T", "code", id, "jurisdictiontype", "PL", "oidaddress",
                insert("custsupaddress_T", "postalcode", "00-950", "town", "Warszawa"));
        AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oid);

        assertEquals("00-950 Warszawa", DataExportPLHelper.getPersonalAccountAddress(company.getCurrentAddress(), company));
    }
}
