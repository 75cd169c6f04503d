package ce.dravodor.accounting.domain.vatreturn;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ce.dravodor.accounting.vatreturn.AdditionalVATReturnDataITStruct;
import ce.dravodor.accounting.vatreturn.VATReturnCEStruct;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import org.junit.jupiter.api.Test;

class VATReturnCEMapperTest {

    private static void entry(VATRows r, boolean output, int pos, String tax, int sort, boolean single) {
        String number = insert("taxassignmentno_T", "uvaposnet", pos, "uvapostax", pos + 1, "isoutputtax", output,
                "description", "Pos " + pos, "sortnumber", sort);
        insert("vatreturnentryce_T", "oidtaxretreport", r.report, "oidtaxassignmentno", number, "tax", new BigDecimal(tax),
                "sortnumber", sort, "issingleentry", single);
    }

    @Test
    void italianReturnWithEntriesToStructAndBack() throws Exception {
        VATRows r = new VATRows("IT");
        VATRows.update("taxreturnreport_T", r.report, "reportedamount4", new BigDecimal("100"), "cooperator", "Adviser",
                "variance3", new BigDecimal("5"));
        insert("vatreturnoptions_T", "oidcompany", r.company, "variancelimit", new BigDecimal("1"));
        entry(r, true, 10, "19", 1, false);
        entry(r, false, 20, "38", 2, false);
        entry(r, true, 40, "5", 9, true);
        entry(r, true, 30, "7", 3, true);
        VATReturnCE bo = VATReturnCE.getVATReturnCE(r.report);

        VATReturnCEStruct struct = VATReturnCEMapper.toIdl(bo, true);

        assertEquals(r.report, struct.oidTs.objectid);
        assertEquals(2, struct.entries.length);
        assertEquals(10, struct.entries[0].posNet);
        assertEquals(0, new BigDecimal("38").compareTo(new BigDecimal(struct.entries[1].tax)));
        assertEquals(30, struct.singleEntries[0].posNet);
        assertEquals(40, struct.singleEntries[1].posNet);
        assertTrue(struct.isVarianceLimitExceeded);
        assertEquals("Adviser", struct.reportData.cooperator);
        assertTrue(struct.hasAdditionalVATReturnDataIT.discriminator());
        AdditionalVATReturnDataITStruct it = struct.hasAdditionalVATReturnDataIT.additionalVATReturnData();
        assertEquals(0, new BigDecimal("100").compareTo(new BigDecimal(it.creditoPeriodoPrecedente)));
        assertEquals(0, new BigDecimal("19").compareTo(new BigDecimal(it.outputTaxTotal)));
        assertEquals(0, new BigDecimal("38").compareTo(new BigDecimal(it.inputTaxTotal)));
        assertEquals("", VATReturnCEMapper.toIdl(bo, false).transactionDate);
        assertEquals(0, VATReturnCEMapper.toIdl(bo, false).entries.length);

        struct.reportData.cooperator = "Other";
        struct.transactionDate = "2024-02-15";
        struct.oidFinancialYear = r.year;
        it.accontoAnnuale = "250";
        VATReturnCEMapper.fillVATReturnCE(bo, struct);

        assertEquals("Other", bo.getCooperator());
        assertEquals(DateMapper.toDate("2024-02-15"), bo.getTransactionDateForClosingTaxAccounts());
        assertEquals("FY24", bo.getFinancialYearForClosingTaxAccounts().getCode());
        assertEquals(0, new BigDecimal("250").compareTo(bo.getAdditionalVATReturnDataIT().getAccontoAnnuale()));
        assertNull(bo.getAdditionalVATReturnDataPL());
        assertEquals(0, bo.getConsolidatedData().length);
    }

    @Test
    void polishDataTravelsInTheItalianStruct() throws Exception {
        VATRows r = new VATRows("PL");
        VATReturnCE bo = VATReturnCE.getVATReturnCE(r.report);
        VATReturnCEStruct struct = VATReturnCEMapper.toIdl(bo, false);
        assertFalse(struct.isVarianceLimitExceeded);
        AdditionalVATReturnDataITStruct data = new AdditionalVATReturnDataITStruct();
        data.outputTaxTotal = "39";
        data.inputTaxTotal = "49";
        data.ulterioreDebCred = "54";
        struct.hasAdditionalVATReturnDataIT.additionalVATReturnData(data);

        VATReturnCEMapper.fillVATReturnCE(bo, struct);

        assertNull(bo.getAdditionalVATReturnDataIT());
        assertEquals(0, new BigDecimal("39").compareTo(bo.getAdditionalVATReturnDataPL().getP39()));
        assertEquals(0, new BigDecimal("54").compareTo(bo.getAdditionalVATReturnDataPL().getP54()));
        AdditionalVATReturnDataITStruct back = VATReturnCEMapper.toIdl(bo, false).hasAdditionalVATReturnDataIT.additionalVATReturnData();
        assertEquals(0, new BigDecimal("49").compareTo(new BigDecimal(back.inputTaxTotal)));
        assertEquals("", back.rimborsoRichiesto);
    }
}
