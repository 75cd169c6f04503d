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
        String sale = r.transaction("2024-01-05", 0, 2, "SI-1");
        insert("nlentry_T", "oidtransaction", sale, "entrytype", 0, "oidaccount", r.revenue, "oidtaxrate", r.outRate,
                "baseamount", new BigDecimal("100"), "debit", false, "description", "Goods", "entrynumber", 1);
        insert("nlentry_T", "oidtransaction", sale, "entrytype", 0, "oidaccount", r.revenue, "oidtaxrate", r.outRate,
                "baseamount", new BigDecimal("10"), "debit", false, "description", "Freight", "entrynumber", 2);
        r.taxEntry(sale, "oidaccount", r.outTaxAcc, "oidtaxrate", r.outRate, "taxaccounttype", 2, "debit", false,
                "baseamount", new BigDecimal("20.90"), "netamount", new BigDecimal("110"), "oidcontrapersacc", r.customer);
        String purchase = r.transaction("2024-01-10", 2, 3, "PI-1");
        r.taxEntry(purchase, "oidaccount", r.inTaxAcc, "oidtaxrate", r.inRate, "taxaccounttype", 0, "debit", true,
                "baseamount", new BigDecimal("38"), "netamount", new BigDecimal("200"), "oidcontrapersacc", r.supplier);
        String payment = r.transaction("2024-01-20", 5, 1, "PAY-1");
        r.taxEntry(payment, "oidaccount", r.outTaxAcc, "oidtaxrate", r.outRate, "taxaccounttype", 3, "debit", false,
                "baseamount", new BigDecimal("99"), "netamount", new BigDecimal("99"), "reportednetamount", new BigDecimal("50"),
                "reportedtaxamount", new BigDecimal("9.50"), "oidvatreturn", r.report,
                "oidopenitemalloc", insert("openitemalloc_T", "oidpersonalaccount", r.customer));

        List<VATReturnCEContainer> rows = new VATReturnCEReportManager(VATReturnCE.getVATReturnCE(r.report))
                .getVATReturnCEContainers();

        assertEquals(3, rows.size());
        VATReturnCEContainer s = rows.get(0);
        assertAmounts(s, "110", "20.90", "130.90");
        assertTrue(s.getIsOutput());
        assertFalse(s.getActTaxation());
        assertEquals("SI-1", s.getReferenceNumber());
        assertEquals("1776", s.getNLAccountCode());
        assertEquals("8400", s.getContraNlAccountCodes().toString());
        assertEquals("Goods | Freight", s.getNlEntryDescriptions().toString());
        assertEquals("Client SA", s.getShortName());
        assertEquals("Client SA, Rue 1, 75001 Paris", s.getCustSupAddress());
        assertEquals("FR-VAT", s.getTaxNumber());
        assertEquals("FR123", s.getECTaxNumber());
        assertEquals("Output tax", s.getTaxType());
        assertEquals("Sales invoices", s.getTransactionType());
        assertEquals("FY24", s.getFinancialYearCode());
        assertEquals(0, new BigDecimal("20.90").compareTo(s.getOutputTaxSum()));
        assertEquals(0, BigDecimal.TEN.compareTo(s.getTotal()));

        VATReturnCEContainer p = rows.get(1);
        assertAmounts(p, "200", "38", "238");
        assertFalse(p.getIsOutput());
        assertEquals("Input tax", p.getTaxType());
        assertEquals("", p.getShortName());
        assertEquals("", p.getContraNlAccountCodes().toString());

        VATReturnCEContainer a = rows.get(2);
        assertAmounts(a, "50", "9.50", "59.50");
        assertTrue(a.getActTaxation());
        assertEquals("Client SA", a.getShortName());
    }

    private static void assertAmounts(VATReturnCEContainer row, String net, String tax, String gross) {
        assertEquals(0, new BigDecimal(net).compareTo(row.getNetAmount()), "net");
        assertEquals(0, new BigDecimal(tax).compareTo(row.getTaxAmount()), "tax");
        assertEquals(0, new BigDecimal(gross).compareTo(row.getGrossAmount()), "gross");
    }
}
