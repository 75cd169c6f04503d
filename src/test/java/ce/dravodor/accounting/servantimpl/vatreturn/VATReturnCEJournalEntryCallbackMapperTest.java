package ce.dravodor.accounting.servantimpl.vatreturn;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ce.dravodor.accounting.domain.vatreturn.VATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEEntry;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEPersistencyManager;
import ce.dravodor.accounting.domain.vatreturn.VATRows;
import ce.dravodor.accounting.vatreturn.VATReturnCEJournalEntryStruct;
import com.dravodor.accounting.nominaltransactionbase.TransactionTypeEnum;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class VATReturnCEJournalEntryCallbackMapperTest {

    @Test
    void journalRowsOfAnEntry() throws Exception {
        VATRows r = new VATRows("DE");
        VATRows.update("taxreturnreport_T", r.report, "iscorection", true);
        String number = insert("taxassignmentno_T", "uvaposnet", 81, "uvapostax", 81, "isoutputtax", true, "sortnumber", 1);
        insert("taxassignrate_T", "oidtaxassignmentno", number, "oidtaxrate", r.outRate);
        insert("vatreturnentryce_T", "oidtaxretreport", r.report, "oidtaxassignmentno", number, "tax", new BigDecimal("9.5"),
                "issingleentry", false);
        r.taxEntry(r.transaction("2024-01-05", 0, 2, "SI-1"), "oidaccount", r.outTaxAcc, "oidtaxrate", r.outRate,
                "taxaccounttype", 2, "debit", false, "baseamount", new BigDecimal("19"), "netamount", new BigDecimal("100"),
                "oidcontrapersacc", r.customer);
        r.taxEntry(r.transaction("2024-01-08", 1, 2, "CN-1"), "oidaccount", r.outTaxAcc, "oidtaxrate", r.outRate,
                "taxaccounttype", 2, "debit", true, "baseamount", new BigDecimal("9.5"), "netamount", new BigDecimal("50"));
        r.taxEntry(r.transaction("2024-01-09", 2, 3, "PI-1"), "oidaccount", r.inTaxAcc, "oidtaxrate", r.inRate,
                "taxaccounttype", 0, "debit", true, "baseamount", new BigDecimal("38"), "netamount", new BigDecimal("200"));
        VATReturnCEEntry entry = (VATReturnCEEntry) VATReturnCE.getVATReturnCE(r.report).getEntries()[0];
        List<?> rows = Arrays.asList(VATReturnCEPersistencyManager.getJournals(entry));

        @SuppressWarnings("unchecked")
        VATReturnCEJournalEntryStruct[] result = VATReturnCEJournalEntryCallbackMapper.toIdl((List) rows, entry);

        assertEquals(2, result.length);
        VATReturnCEJournalEntryStruct invoice = "SI-1".equals(result[0].referenceNumber) ? result[0] : result[1];
        VATReturnCEJournalEntryStruct creditNote = invoice == result[0] ? result[1] : result[0];
        assertAmounts(invoice, "100", "19", "119");
        assertTrue(invoice.isDebit);
        assertTrue(invoice.isCorrection);
        assertEquals(TransactionTypeEnum.TTE_INVOICERECEIVABLE, invoice.transactionType);
        assertEquals("2024-01-05", invoice.taxDate);
        assertEquals("FR-VAT", invoice.vatNumber);
        assertEquals("FR123", invoice.ecTaxNumber);
        assertEquals("1776", invoice.taxAccountCode);
        assertEquals(0, new BigDecimal("19").compareTo(new BigDecimal(invoice.taxRate)));
        assertAmounts(creditNote, "-50", "-9.5", "-59.5");
        assertFalse(creditNote.isDebit);
        assertEquals("", creditNote.accountCode);
        assertFalse(VATReturnCEJournalEntryCallbackMapper.toIdl((List) rows, null)[0].isCorrection);
        assertEquals(0, VATReturnCEJournalEntryCallbackMapper.toIdl(null, entry).length);
    }

    private static void assertAmounts(VATReturnCEJournalEntryStruct row, String net, String tax, String gross) {
        assertEquals(0, new BigDecimal(net).compareTo(new BigDecimal(row.netAmount)), "net");
        assertEquals(0, new BigDecimal(tax).compareTo(new BigDecimal(row.taxAmount)), "tax");
        assertEquals(0, new BigDecimal(gross).compareTo(new BigDecimal(row.grossAmount)), "gross");
    }
}
