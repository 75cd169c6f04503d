/*
 * Checks the rows that VATReturnCEReportManager builds for a tax return, using VATRows fixtures
 * plus extra journal rows. The first test reads the generic containers of a DE return, made of a
 * sale, a purchase and a payment. The second reads the NL containers, which also list non-tax
 * lines linked to the report and derive tax from the rate. The helpers link entries, flatten a row
 * into one string, and print amounts without trailing zeros so that values with different scales
 * compare equal.
 */
package ce.dravodor.accounting.domain.vatreturn.report;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ce.dravodor.accounting.domain.vatreturn.VATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATRows;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.util.List;
import org.junit.jupiter.api.Test;

class VATReturnCEContainerTest {

    @Test
    void rowsOfSalesInvoicePurchaseInvoiceAndActTaxationPayment() throws Exception {
        VATRows r = new VATRows("DE");
        // Day 5, document category 0, transaction type 2; the assertions show this as a sales
        // invoice.
        String sale = r.transaction(5, 0, 2, "SI-1");
        // The two revenue lines are not linked to the report, so they produce no rows of their
        // own. The test expects them in the sale row as contra account 8400 and descriptions
        // "Goods | Freight".
        insert("nlentry_T", "oidtransaction", sale, "entrytype", 0, "oidaccount", r.revenue, "oidtaxrate", r.outRate,
                "description", "Goods", "entrynumber", 1);
        insert("nlentry_T", "oidtransaction", sale, "entrytype", 0, "oidaccount", r.revenue, "oidtaxrate", r.outRate,
                "description", "Freight", "entrynumber", 2);
        // Credits 20.90 tax on 110 net, with the customer as contra account; gross becomes 110 +
        // 20.9 = 130.9.
        r.taxEntry(sale, r.outTaxAcc, r.outRate, 2, false, "20.90", "110", "oidcontrapersacc", r.customer);
        r.taxEntry(r.transaction(10, 2, 3, "PI-1"), r.inTaxAcc, r.inRate, 0, true, "38", "200", "oidcontrapersacc", r.supplier);
        // netamount and baseamount are 99, but the reported amounts 50 and 9.50 are what the row
        // shows (50 / 9.5 / 59.5). The customer reaches the row only through the open item
        // allocation.
        r.taxEntry(r.transaction(20, 5, 1, "PAY-1"), r.outTaxAcc, r.outRate, 3, false, "99", "99", "reportednetamount",
                new BigDecimal("50"), "reportedtaxamount", new BigDecimal("9.50"), "oidvatreturn", r.report,
                "oidopenitemalloc", insert("openitemalloc_T", "oidpersonalaccount", r.customer));

        List<VATReturnCEContainer> rows = new VATReturnCEReportManager(VATReturnCE.getVATReturnCE(r.report))
                .getVATReturnCEContainers();

        // One row for each of the three reported tax entries. The rows are read by position, so
        // the test depends on the order sale, purchase, payment.
        assertEquals(3, rows.size());
        VATReturnCEContainer s = rows.get(0);
        assertAmounts(s, "110", "20.9", "130.9");
        assertTrue(s.getIsOutput() && !s.getActTaxation());
        assertEquals("SI-1 1776 8400 Goods | Freight Client SA FR-VAT FR123 Output tax Sales invoices FY24",
                String.join(" ", s.getReferenceNumber(), s.getNLAccountCode(), s.getContraNlAccountCodes(),
                        s.getNlEntryDescriptions(), s.getShortName(), s.getTaxNumber(), s.getECTaxNumber(), s.getTaxType(),
                        s.getTransactionType(), s.getFinancialYearCode()));
        assertEquals("Client SA, Rue 1, 75001 Paris", s.getCustSupAddress());
        // compareTo ignores scale, so 20.90 matches even if it is stored as 20.9.
        assertEquals(0, s.getOutputTaxSum().compareTo(new BigDecimal("20.90")));
        VATReturnCEContainer p = rows.get(1);
        assertAmounts(p, "200", "38", "238");
        assertFalse(p.getIsOutput());
        assertEquals("Input tax", p.getTaxType());
        // Both values are expected to be empty: the supplier has no address, and the purchase has
        // no non-tax lines.
        assertEquals("", p.getShortName() + p.getContraNlAccountCodes());
        VATReturnCEContainer a = rows.get(2);
        assertAmounts(a, "50", "9.5", "59.5");
        assertTrue(a.getActTaxation());
        assertEquals("Client SA", a.getShortName());
    }

    @Test
    void nlRowsOfSalesInvoicePurchaseInvoiceAndDownPayment() {
        // The NL jurisdiction selects getVATReturnCEContainersNL below, which also turns the
        // linked non-tax lines into rows.
        VATRows r = new VATRows("NL");
        String sale = r.transaction(5, 0, 2, "SI-1");
        r.taxEntry(sale, r.outTaxAcc, r.outRate, 2, false, "19", "100", "oidcontrapersacc", r.customer);
        reported(r, insert("nlentry_T", "oidtransaction", sale, "entrytype", 0, "oidaccount", r.revenue, "oidtaxrate", r.outRate,
                "debit", false, "baseamount", new BigDecimal("100"), "oidcontrapersacc", r.customer, "description", "Goods"));
        // The purchase has no tax entry, yet its row shows tax 38, derived from the 19 percent
        // rate: 200 × 0.19 = 38.
        reported(r, insert("nlentry_T", "oidtransaction", r.transaction(10, 2, 3, "PI-1"), "entrytype", 0, "oidaccount", r.revenue,
                "oidtaxrate", r.inRate, "debit", true, "baseamount", new BigDecimal("200"), "oidcontrapersacc", r.supplier));
        // The down payment gets its own tax code with a 19 percent rate valid from 2024-01-01.
        String downPaymentCode = insert("taxcode_T", "code", "DP", "taxcodetype", "OUTPUT");
        insert("taxrate_T", "oidtaxcode", downPaymentCode, "rate", new BigDecimal("19"), "validfrom", DateMapper.toDate("2024-01-01"));
        // A customer entry of gross 119 whose open item names the down payment tax code; its row
        // splits it into -100 net and -19 tax.
        String downPayment = insert("nlentry_T", "oidtransaction", r.transaction(15, 0, 0, "DP-1"), "entrytype", 4,
                "oidaccount", r.revenue, "oidpersonalacc", r.customer, "debit", false, "baseamount", new BigDecimal("119"));
        insert("openitem_T", "oidpersaccentry", downPayment, "oiddownpaytaxcode", downPaymentCode,
                "taxdate", DateMapper.toDate("2024-01-15"));
        reported(r, downPayment);
        // A one-off customer; its code reuses six characters of the report id.
        String walkIn = insert("personalaccount_T", "oidcompany", r.company, "code", "W" + r.report.substring(0, 6), "iscustomer", true,
                "oneoffaccount", true, "paymenttype", "BACS");
        String adjustment = r.transaction(20, 0, 4, "ADJ-1");
        // The open item's one-off address is the only source of the walk-in customer's name and
        // address in row 4.
        insert("openitem_T", "oidpersaccentry", insert("nlentry_T", "oidtransaction", adjustment, "entrytype", 4, "oidpersonalacc", walkIn,
                "debit", true, "baseamount", new BigDecimal("59.5")), "oidoneoffaddress", insert("custsupaddress_T", "oidcompany",
                r.company, "name", "Walk-in", "street", "Dam 1", "postalcode", "1012", "town", "Amsterdam"));
        // A credit of 50 at 19 percent gives row 4 its -50 / -9.5 / -59.5.
        reported(r, insert("nlentry_T", "oidtransaction", adjustment, "entrytype", 0, "oidaccount", r.revenue, "oidtaxrate", r.outRate,
                "debit", false, "baseamount", new BigDecimal("50"), "oidcontrapersacc", walkIn));
        VATReturnCE vatReturn = VATReturnCE.getVATReturnCE(r.report);

        List<VATReturnCEContainerNL> rows = new VATReturnCEReportManager(vatReturn)
                .getVATReturnCEContainersNL(vatReturn.getAccountingCompany().getDefaultLanguage());

        // The five rows are: sale revenue line, sale tax entry, purchase, down payment,
        // adjustment. Credits appear negative.
        assertEquals(5, rows.size());
        // Unlike the generic container, the NL row shows the EC tax number "123" without a country
        // prefix.
        assertEquals("-100 -19 -119 8400 Goods Output tax Sales invoices Client SA FR-VAT 123 true", nl(rows.get(0)));
        assertEquals("Client SA, Rue 1, 75001 Paris", rows.get(0).getPersonalAccountAddress());
        assertTrue(rows.get(0).getTaxCodeWithTaxRatePercent().endsWith(" - 19.00%"));
        assertEquals("-100 -19 -119 1776 null Output tax Sales invoices Client SA FR-VAT 123 true", nl(rows.get(1)));
        assertTrue(rows.get(1).isTaxEntry() && !rows.get(0).isTaxEntry());
        // The supplier's empty name and tax numbers leave runs of spaces in the joined string.
        assertEquals("200 38 238 8400 null Input tax Purchase invoices    false", nl(rows.get(2)));
        assertEquals("-100 -19 -119 8400 null Output tax Sales invoices Client SA FR-VAT 123 true", nl(rows.get(3)));
        assertEquals(0, rows.get(3).getBalanceAmount().compareTo(new BigDecimal("-119")));
        assertEquals("-50 -9.5 -59.5 8400 null Output tax Sales invoices Walk-in null null true", nl(rows.get(4)));
        assertEquals("Walk-in, Dam 1, 1012 Amsterdam", rows.get(4).getPersonalAccountAddress());
    }

    /**
     * Links an entry to the return without the fixed columns that VATRows.taxEntry would add.
     */
    private static void reported(VATRows r, String entry) {
        insert("TAXRETREPENTRREL_T", "oidtaxreturnreport", r.report, "oidnlentry", entry);
    }

    /**
     * String.join writes a null element as "null", which is why the expected strings contain
     * "null".
     */
    private static String nl(VATReturnCEContainerNL row) {
        return String.join(" ", plain(row.getNetAmount()), plain(row.getTaxAmount()), plain(row.getGrossAmount()),
                row.getNlAccountCode(), row.getNote(), row.getTaxType(), row.getTransactionType(), row.getPersonalAccountShortName(),
                row.getTaxNumber(), row.getEcTaxNumber(), String.valueOf(row.isOutput()));
    }

    /**
     * Comparing a single joined string shows all three amounts in a failure message.
     */
    private static void assertAmounts(VATReturnCEContainer row, String net, String tax, String gross) {
        assertEquals(net + " " + tax + " " + gross, plain(row.getNetAmount()) + " " + plain(row.getTaxAmount()) + " "
                + plain(row.getGrossAmount()));
    }

    /**
     * stripTrailingZeros turns 100 into 1E+2, so toPlainString is needed to print "100"; "20.90"
     * prints as "20.9".
     */
    private static String plain(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }
}
