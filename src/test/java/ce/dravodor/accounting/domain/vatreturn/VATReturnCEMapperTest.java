/*
 * Round-trip tests for VATReturnCEMapper. Each test builds rows for a return through VATRows and
 * the table insert helper, loads it with VATReturnCE.getVATReturnCE and maps it to a
 * VATReturnCEStruct with toIdl. Where the write direction is tested, it changes the struct,
 * applies it with fillVATReturnCE and reads the business object again. The second toIdl argument
 * decides whether entries are mapped. Italian, Swiss and Polish returns cover the
 * jurisdiction-specific parts: the additional Italian data, the sales reduction, and the Polish
 * data carried in the Italian struct.
 */
package ce.dravodor.accounting.domain.vatreturn;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ce.dravodor.accounting.vatreturn.AdditionalVATReturnDataITStruct;
import ce.dravodor.accounting.vatreturn.VATReturnCEStruct;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import org.junit.jupiter.api.Test;

class VATReturnCEMapperTest {

    /**
     * Adds an entry of report r whose tax assignment number has net position pos. Both rows get
     * pos as their sort number, so ordering checks can be read off the positions. output marks
     * output tax, and single puts the entry among the single entries.
     */
    private static void entry(VATRows r, boolean output, int pos, String tax, boolean single) {
        insert("vatreturnentryce_T", "oidtaxretreport", r.report, "tax", new BigDecimal(tax), "sortnumber", pos, "issingleentry",
                single, "oidtaxassignmentno", insert("taxassignmentno_T", "uvaposnet", pos, "isoutputtax", output, "sortnumber", pos));
    }

    /**
     * Whole-number value of a mapped decimal string, for compact assertions. intValue truncates
     * any fraction, so 38.9 would read as 38.
     */
    private static int amount(String amount) {
        return new BigDecimal(amount).intValue();
    }

    @Test
    void italianReturnWithEntriesToStructAndBack() throws Exception {
        // The report columns reportedamount4=100 and variance3=5 are what the assertions below
        // read back: 100 as the previous-period credit, and 5 against the variance limit of 1 set
        // next, which raises the flag.
        VATRows r = new VATRows("IT", "reportedamount4", new BigDecimal("100"), "variance3", new BigDecimal("5"));
        insert("vatreturnoptions_T", "oidcompany", r.company, "variancelimit", BigDecimal.ONE);
        // Single entries are inserted out of sort order (40 before 30), so the assertion below
        // shows they are mapped by sort number, not by insertion.
        entry(r, true, 10, "19", false);
        entry(r, false, 20, "38", false);
        entry(r, true, 40, "5", true);
        entry(r, true, 30, "7", true);
        VATReturnCE bo = VATReturnCE.getVATReturnCE(r.report);

        VATReturnCEStruct struct = VATReturnCEMapper.toIdl(bo, true);

        assertEquals(r.report, struct.oidTs.objectid);
        // Regular entries come first in sort order: position 10, then the input entry at 20 with
        // tax 38. Single entries are listed separately, as 30 then 40.
        assertEquals("10 38 30 40", struct.entries[0].posNet + " " + amount(struct.entries[1].tax) + " "
                + struct.singleEntries[0].posNet + " " + struct.singleEntries[1].posNet);
        assertTrue(struct.isVarianceLimitExceeded);
        AdditionalVATReturnDataITStruct it = struct.hasAdditionalVATReturnDataIT.additionalVATReturnData();
        // The totals count only the regular entries: output 19 and input 38. The single output
        // entries with tax 5 and 7 are left out.
        assertEquals("100 19 38", amount(it.creditoPeriodoPrecedente) + " " + amount(it.outputTaxTotal) + " " + amount(it.inputTaxTotal));
        // With false, the mapper returns an empty entries array rather than null.
        assertEquals(0, VATReturnCEMapper.toIdl(bo, false).entries.length);

        // Edits made on the struct reach the business object only through the fillVATReturnCE call
        // below.
        struct.reportData.cooperator = "Other";
        struct.transactionDate = "2024-02-15";
        struct.oidFinancialYear = r.year;
        it.accontoAnnuale = "250";
        VATReturnCEMapper.fillVATReturnCE(bo, struct);

        assertEquals("Other", bo.getCooperator());
        assertEquals(DateMapper.toDate("2024-02-15"), bo.getTransactionDateForClosingTaxAccounts());
        // The closing financial year is resolved from the oid placed in the struct; r.year is
        // expected to carry the code FY24.
        assertEquals("FY24", bo.getFinancialYearForClosingTaxAccounts().getCode());
        assertEquals(250, bo.getAdditionalVATReturnDataIT().getAccontoAnnuale().intValue());
        // Filling an Italian return sets only the Italian additional data; the Polish slot stays
        // null.
        assertNull(bo.getAdditionalVATReturnDataPL());
    }

    /** A CH return with an output entry at net position 70; a discount (transaction type 2) of net where given. */
    private static VATReturnCE swissReturn(String net) {
        VATRows r = new VATRows("CH");
        String number = insert("taxassignmentno_T", "uvaposnet", 70, "uvapostax", 0, "isoutputtax", true, "sortnumber", 70);
        insert("taxassignrate_T", "oidtaxassignmentno", number, "oidtaxrate", r.outRate);
        insert("vatreturnentryce_T", "oidtaxretreport", r.report, "tax", new BigDecimal("19"), "sortnumber", 70,
                "issingleentry", false, "oidtaxassignmentno", number);
        if (net != null) {
            // Only when net is given does the return get a tax entry on the output rate. Without
            // it, the mapped salesReduction is the empty string.
            r.taxEntry(r.transaction(5, 0, 2, "D1"), r.outTaxAcc, r.outRate, 2, false, "19", net);
        }
        return VATReturnCE.getVATReturnCE(r.report);
    }

    @Test
    void eachSwissReturnKeepsItsOwnSalesReduction() throws Exception {
        VATReturnCE withDiscount = swissReturn("100");
        VATReturnCE without = swissReturn(null);

        assertEquals(100, amount(VATReturnCEMapper.toIdl(withDiscount, true).entries[0].salesReduction));
        assertEquals("", VATReturnCEMapper.toIdl(without, true).entries[0].salesReduction);
        // The discounted return is mapped again after the one without a discount and must still
        // give 100, so no value carries over from one mapping to the next.
        assertEquals(100, amount(VATReturnCEMapper.toIdl(withDiscount, true).entries[0].salesReduction));
    }

    @Test
    void polishDataTravelsInTheItalianStruct() throws Exception {
        // A PL return maps to a struct whose Italian additional-data slot is then filled by hand.
        VATReturnCE bo = VATReturnCE.getVATReturnCE(new VATRows("PL").report);
        VATReturnCEStruct struct = VATReturnCEMapper.toIdl(bo, false);
        AdditionalVATReturnDataITStruct data = new AdditionalVATReturnDataITStruct();
        data.outputTaxTotal = "39";
        data.inputTaxTotal = "49";
        struct.hasAdditionalVATReturnDataIT.additionalVATReturnData(data);

        // For a PL return, fillVATReturnCE stores the Italian struct fields as Polish data:
        // outputTaxTotal 39 becomes P39 and the Italian object stays null. Mapping back returns
        // inputTaxTotal 49 in the same Italian struct.
        VATReturnCEMapper.fillVATReturnCE(bo, struct);

        assertNull(bo.getAdditionalVATReturnDataIT());
        assertEquals(39, bo.getAdditionalVATReturnDataPL().getP39().intValue());
        assertEquals(49, amount(VATReturnCEMapper.toIdl(bo, false).hasAdditionalVATReturnDataIT.additionalVATReturnData().inputTaxTotal));
    }
}
