package ce.dravodor.accounting.domain.vatreturn.report;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ce.dravodor.accounting.domain.vatreturn.VATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATRows;

import java.math.BigDecimal;
import java.util.List;
import org.junit.jupiter.api.Test;

class VATReturnCEContainerTest {

    @Test
    void rowsOfSalesInvoicePurchaseInvoiceAndActTaxationPayment() throws Exception {
        VATRows r = new VATRows("DE");
        String sale = r.transaction(5, 0, 2, "SI-1");
        insert("nlentry_T", "oidtransaction", sale, "entrytype", 0, "oidaccount", r.revenue, "oidtaxrate", r.outRate,
                "description", "Goods", "entrynumber", 1);
        insert("nlentry_T", "oidtransaction", sale, "entrytype", 0, "oidaccount", r.revenue, "oidtaxrate", r.outRate,
                "description", "Freight", "entrynumber", 2);
        r.taxEntry(sale, r.outTaxAcc, r.outRate, 2, false, "20.90", "110", "oidcontrapersacc", r.customer);
        r.taxEntry(r.transaction(10, 2, 3, "PI-1"), r.inTaxAcc, r.inRate, 0, true, "38", "200", "oidcontrapersacc", r.supplier);
        r.taxEntry(r.transaction(20, 5, 1, "PAY-1"), r.outTaxAcc, r.outRate, 3, false, "99", "99", "reportednetamount",
                new BigDecimal("50"), "reportedtaxamount", new BigDecimal("9.50"), "oidvatreturn", r.report,
                "oidopenitemalloc", insert("openitemalloc_T", "oidpersonalaccount", r.customer));

        List<VATReturnCEContainer> rows = new VATReturnCEReportManager(VATReturnCE.getVATReturnCE(r.report))
                .getVATReturnCEContainers();

        assertEquals(3, rows.size());
        VATReturnCEContainer s = rows.get(0);
        assertAmounts(s, "110", "20.9", "130.9");
        assertTrue(s.getIsOutput() && !s.getActTaxation());
        assertEquals("SI-1 1776 8400 Goods | Freight Client SA FR-VAT FR123 Output tax Sales invoices FY24",
                String.join(" ", s.getReferenceNumber(), s.getNLAccountCode(), s.getContraNlAccountCodes(),
                        s.getNlEntryDescriptions(), s.getShortName(), s.getTaxNumber(), s.getECTaxNumber(), s.getTaxType(),
                        s.getTransactionType(), s.getFinancialYearCode()));
        assertEquals("Client SA, Rue 1, 75001 Paris", s.getCustSupAddress());
        assertEquals(0, s.getOutputTaxSum().compareTo(new BigDecimal("20.90")));
        VATReturnCEContainer p = rows.get(1);
        assertAmounts(p, "200", "38", "238");
        assertFalse(p.getIsOutput());
        assertEquals("Input tax", p.getTaxType());
        assertEquals("", p.getShortName() + p.getContraNlAccountCodes());
        VATReturnCEContainer a = rows.get(2);
        assertAmounts(a, "50", "9.5", "59.5");
        assertTrue(a.getActTaxation());
        assertEquals("Client SA", a.getShortName());
    }

    private static void assertAmounts(VATReturnCEContainer row, String net, String tax, String gross) {
        assertEquals(net + " " + tax + " " + gross, plain(row.getNetAmount()) + " " + plain(row.getTaxAmount()) + " "
                + plain(row.getGrossAmount()));
    }

    private static String plain(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }
}
