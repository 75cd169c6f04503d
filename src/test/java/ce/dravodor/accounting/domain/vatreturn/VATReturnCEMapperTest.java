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

    private static void entry(VATRows r, boolean output, int pos, String tax, boolean single) {
        insert("vatreturnentryce_T", "oidtaxretreport", r.report, "tax", new BigDecimal(tax), "sortnumber", pos, "issingleentry",
                single, "oidtaxassignmentno", insert("taxassignmentno_T", "uvaposnet", pos, "isoutputtax", output, "sortnumber", pos));
    }

    private static int amount(String amount) {
        return new BigDecimal(amount).intValue();
    }

    @Test
    void italianReturnWithEntriesToStructAndBack() throws Exception {
        VATRows r = new VATRows("IT", "reportedamount4", new BigDecimal("100"), "variance3", new BigDecimal("5"));
        insert("vatreturnoptions_T", "oidcompany", r.company, "variancelimit", BigDecimal.ONE);
        entry(r, true, 10, "19", false);
        entry(r, false, 20, "38", false);
        entry(r, true, 40, "5", true);
        entry(r, true, 30, "7", true);
        VATReturnCE bo = VATReturnCE.getVATReturnCE(r.report);

        VATReturnCEStruct struct = VATReturnCEMapper.toIdl(bo, true);

        assertEquals(r.report, struct.oidTs.objectid);
        assertEquals("10 38 30 40", struct.entries[0].posNet + " " + amount(struct.entries[1].tax) + " "
                + struct.singleEntries[0].posNet + " " + struct.singleEntries[1].posNet);
        assertTrue(struct.isVarianceLimitExceeded);
        AdditionalVATReturnDataITStruct it = struct.hasAdditionalVATReturnDataIT.additionalVATReturnData();
        assertEquals("100 19 38", amount(it.creditoPeriodoPrecedente) + " " + amount(it.outputTaxTotal) + " " + amount(it.inputTaxTotal));
        assertEquals(0, VATReturnCEMapper.toIdl(bo, false).entries.length);

        struct.reportData.cooperator = "Other";
        struct.transactionDate = "2024-02-15";
        struct.oidFinancialYear = r.year;
        it.accontoAnnuale = "250";
        VATReturnCEMapper.fillVATReturnCE(bo, struct);

        assertEquals("Other", bo.getCooperator());
        assertEquals(DateMapper.toDate("2024-02-15"), bo.getTransactionDateForClosingTaxAccounts());
        assertEquals("FY24", bo.getFinancialYearForClosingTaxAccounts().getCode());
        assertEquals(250, bo.getAdditionalVATReturnDataIT().getAccontoAnnuale().intValue());
        assertNull(bo.getAdditionalVATReturnDataPL());
    }

    @Test
    void polishDataTravelsInTheItalianStruct() throws Exception {
        VATReturnCE bo = VATReturnCE.getVATReturnCE(new VATRows("PL").report);
        VATReturnCEStruct struct = VATReturnCEMapper.toIdl(bo, false);
        AdditionalVATReturnDataITStruct data = new AdditionalVATReturnDataITStruct();
        data.outputTaxTotal = "39";
        data.inputTaxTotal = "49";
        struct.hasAdditionalVATReturnDataIT.additionalVATReturnData(data);

        VATReturnCEMapper.fillVATReturnCE(bo, struct);

        assertNull(bo.getAdditionalVATReturnDataIT());
        assertEquals(39, bo.getAdditionalVATReturnDataPL().getP39().intValue());
        assertEquals(49, amount(VATReturnCEMapper.toIdl(bo, false).hasAdditionalVATReturnDataIT.additionalVATReturnData().inputTaxTotal));
    }
}
