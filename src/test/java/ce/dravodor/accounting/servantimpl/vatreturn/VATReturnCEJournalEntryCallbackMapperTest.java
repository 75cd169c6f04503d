/*
 * Checks that VATReturnCEJournalEntryCallbackMapper turns the journal rows of one VAT return entry
 * into structs. The fixture marks the report as a correction, ties an output tax assignment number
 * to the output rate, and adds a sale, a credit note and a purchase on the input rate. getJournals
 * collects the entry's rows and toIdl maps them; the test also covers a null entry and a null
 * list.
 */
package ce.dravodor.accounting.servantimpl.vatreturn;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;

import ce.dravodor.accounting.domain.vatreturn.VATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEEntry;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEPersistencyManager;
import ce.dravodor.accounting.domain.vatreturn.VATRows;
import ce.dravodor.accounting.vatreturn.VATReturnCEJournalEntryStruct;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class VATReturnCEJournalEntryCallbackMapperTest {

    @Test
    void journalRowsOfAnEntry() {
        // The extra column sets the report's correction flag, which toIdl copies into
        // isCorrection.
        VATRows r = new VATRows("DE", "iscorection", true);
        String number = insert("taxassignmentno_T", "isoutputtax", true);
        insert("taxassignrate_T", "oidtaxassignmentno", number, "oidtaxrate", r.outRate);
        insert("vatreturnentryce_T", "oidtaxretreport", r.report, "oidtaxassignmentno", number, "issingleentry", false);
        r.taxEntry(r.transaction(5, 0, 2, "SI-1"), r.outTaxAcc, r.outRate, 2, false, "19", "100", "oidcontrapersacc", r.customer);
        r.taxEntry(r.transaction(8, 1, 2, "CN-1"), r.outTaxAcc, r.outRate, 2, true, "9.5", "50");
        r.taxEntry(r.transaction(9, 2, 3, "PI-1"), r.inTaxAcc, r.inRate, 0, true, "38", "200");
        // The fixture creates only one VAT return entry, so index 0 is that entry.
        VATReturnCEEntry entry = (VATReturnCEEntry) VATReturnCE.getVATReturnCE(r.report).getEntries()[0];
        List<?> rows = Arrays.asList(VATReturnCEPersistencyManager.getJournals(entry));

        // toIdl takes a typed List, so the raw cast needs the unchecked suppression.
        @SuppressWarnings("unchecked")
        VATReturnCEJournalEntryStruct[] result = VATReturnCEJournalEntryCallbackMapper.toIdl((List) rows, entry);

        // Only the two entries on the output rate count. The purchase uses the input rate, which
        // the assignment number does not cover.
        assertEquals(2, result.length);
        // Sorting by reference in descending order puts "SI-1" before "CN-1".
        Arrays.sort(result, (a, b) -> b.referenceNumber.compareTo(a.referenceNumber));
        // The credited sale is expected positive with isDebit true, and its tax date is the
        // transaction date 2024-01-05.
        assertEquals("SI-1 100 19 119 true true TTE_INVOICERECEIVABLE 2024-01-05 FR-VAT FR123 1776 19",
                describe(result[0]) + " " + result[0].taxAccountCode + " " + new BigDecimal(result[0].taxRate).intValue());
        // The debited credit note is expected negative. With no contra account, both tax numbers
        // are empty, which leaves trailing spaces.
        assertEquals("CN-1 -50 -9.5 -59.5 false true TTE_INVOICERECEIVABLE 2024-01-08  ", describe(result[1]));
        assertEquals(false, VATReturnCEJournalEntryCallbackMapper.toIdl((List) rows, null)[0].isCorrection);
        assertEquals(0, VATReturnCEJournalEntryCallbackMapper.toIdl(null, entry).length);
    }

    private static String describe(VATReturnCEJournalEntryStruct s) {
        return String.join(" ", s.referenceNumber, plain(s.netAmount), plain(s.taxAmount), plain(s.grossAmount), "" + s.isDebit,
                "" + s.isCorrection, s.transactionType.name(), s.taxDate, s.vatNumber, s.ecTaxNumber);
    }

    private static String plain(String amount) {
        return new BigDecimal(amount).stripTrailingZeros().toPlainString();
    }
}
