/*
 * Tests that PayrollTaxEntryGenerator marks entries on payroll-taxed accounts as gross and sets
 * their tax codes. It also adds one tax per tax code and side, taken out of the gross, and nets
 * their costing splits. It must refuse mixed tax types and unknown accounts with error number 1,
 * and a company without finance setup with 2. Master data is inserted through put, and each
 * transaction names its company by code.
 */
package com.dravodor.transfer.domain.accounting.nominalledgertransaction;

import static com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapperTest.put;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.accounting.persistency.financesetup.FinancesetupContainer;
import com.dravodor.accounting.persistency.nlitem.NlitemContainer;
import com.dravodor.accounting.persistency.nlitemcosetting.NlitemcosettingContainer;
import com.dravodor.accounting.persistency.nominalledger.NominalledgerContainer;
import com.dravodor.accounting.persistency.taxcode.TaxcodeContainer;
import com.dravodor.accounting.persistency.taxrate.TaxrateContainer;
import com.dravodor.accounting.transfer.nominalledgertransaction.TaxTypeEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.framework.persistency.currency.CurrencyContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.transfer.domain.accounting.transaction.TransferCostingSplit;
import com.dravodor.transfer.domain.accounting.transaction.TransferNLEntry;
import com.dravodor.transfer.domain.accounting.transaction.TransferTax;
import java.math.BigDecimal;
import org.junit.jupiter.api.Test;

public class PayrollTaxEntryGeneratorTest {

    /** A company (code) with a standard ledger of code length 4, or without finance setup. */
    static String company(String code, boolean withSetup) {
        String oidCompany = put(new CompanyContainer(), "code", code, "jurisdictiontype", "IT");
        String oidLedger = put(new NominalledgerContainer(), "code", code, "codelength", 4);
        String oidCurrency = put(new CurrencyContainer(), "code", "EUR");
        if (withSetup) {
            put(new FinancesetupContainer(), "oidcompany", oidCompany, "oidbasecurrency", oidCurrency, "oidnominalledger", oidLedger);
        }
        // Returns "ledgerOid;companyOid", which account splits apart again.
        return oidLedger + ";" + oidCompany;
    }

    /** A tax code of that import code with one rate valid since 2020 and an older one. */
    static String taxCode(String importCode, boolean payroll, String type, String rate) {
        String oid = put(new TaxcodeContainer(), "code", importCode, "importcode", importCode, "ispayroll", payroll, "taxcodetype", type,
                "jurisdictiontype", "IT");
        // Gives two rates per code: the given one from 2020 and 50 from 2010. The entries are
        // dated 2024, so the expected amounts use the 2020 rate.
        for (String[] r : new String[][] {{"2020-01-01", rate}, {"2010-01-01", "50"}}) {
            put(new TaxrateContainer(), "oidtaxcode", oid, "validfrom", r[0], "rate", r[1]);
        }
        return oid;
    }

    static void account(String ledgerAndCompany, String code, String oidTaxCode) {
        // Creates a liability account in the ledger and links it to the tax code through a company
        // setting; a null tax code gives an account without one.
        put(new NlitemcosettingContainer(), "oidcompany", ledgerAndCompany.split(";")[1], "oidtaxcode", oidTaxCode, "oidnlitem",
                put(new NlitemContainer(), "code", code, "accounttype", "LIABILITY", "accountcategory", "PAYABLES",
                        "oidnominalledger", ledgerAndCompany.split(";")[0]));
    }

    /**
     * Splits come as base/foreign pairs, and an odd trailing value is dropped by the integer
     * division; a null foreign amount stays null.
     */
    static TransferNLEntry entry(TransferNLTransaction t, String account, boolean debit, String base, String foreign, String... splits) {
        TransferCostingSplit[] costingSplits = new TransferCostingSplit[splits.length / 2];
        for (int i = 0; i < costingSplits.length; i++) {
            costingSplits[i] = new TransferCostingSplit(new BigDecimal(splits[2 * i]), new BigDecimal(splits[2 * i + 1]));
        }
        return new TransferNLEntry(t, account, debit, new BigDecimal(base), foreign == null ? null : new BigDecimal(foreign), costingSplits);
    }

    static void assertAmount(String expected, BigDecimal actual) {
        // compareTo ignores scale, so "1.90" equals 1.900 or 1.9.
        assertEquals(0, new BigDecimal(expected).compareTo(actual), expected + " <> " + actual);
    }

    static void assertAmounts(String base, String foreign, TransferTax tax) {
        assertAmount(base, tax.getBaseAmount());
        assertAmount(foreign, tax.getForeignAmount());
    }

    static void assertSplit(String base, TransferCostingSplit split) {
        assertAmount(base, split.getAmountBaseCurrency());
    }

    @Test
    void generatesOneTaxPerCodeAndSideFromGrossPayrollEntriesAndNetsTheirSplits() throws BusinessDomainException {
        String company = company("PTG1", true);
        account(company, "4100", taxCode("PTG1A", true, "INPUT", "19"));
        account(company, "4200", taxCode("PTG1B", true, "INPUT", "7"));
        account(company, "4500", taxCode("PTG1N", false, "INPUT", "22"));
        account(company, "1200", null);
        TransferNLTransaction t = new TransferNLTransaction("PTG1", DateMapper.toDate("2024-03-31"));
        // Though written 004100, this entry is expected to hit account 4100. It is gross 119.00 at
        // 19%: tax 19.00 and net 100.00. The foreign 238.00 gives tax 38.00, and the splits
        // 59.50/119.00 net to 50.00/100.00.
        TransferNLEntry e1 = entry(t, "004100", true, "119.00", "238.00", "59.50", "119.00", "59.50", "119.00");
        // 107.00 at 7% gives 100.00 net and 7.00 tax.
        TransferNLEntry e2 = entry(t, "4200", true, "107.00", null, "107.00", "0");
        // A credit on 4100: 11.90 at 19% gives net 10.00 and tax 1.90, kept apart from the debits
        // of the same code.
        TransferNLEntry e3 = entry(t, "4100", false, "11.90", "0");
        // 100.00 at 19% nets to 84.03 (100 / 1.19 = 84.034) with tax 15.97; each 33.33 split nets
        // to 28.01 and 33.34 nets to 28.02.
        TransferNLEntry e4 = entry(t, "4100", true, "100.00", null, "33.33", "0", "33.33", "0", "33.34", "0");
        // 4500's tax code is not a payroll code, so this entry must stay net.
        TransferNLEntry other = entry(t, "4500", true, "50.00", null);
        TransferNLEntry bank = entry(t, "1200", false, "352.00", null);
        t.setNLEntries(new TransferNLEntry[] {e1, e2, e3, e4, other, bank});

        new PayrollTaxEntryGenerator(t).generate();

        // All payroll codes used are INPUT, so the transaction gets input tax.
        assertEquals(TaxTypeEnum.TTE_INPUTTAX, t.getTaxType());
        assertTrue(e1.isGross() && e2.isGross() && e3.isGross() && e4.isGross());
        assertFalse(other.isGross());
        assertNull(bank.getTaxcodeID());
        assertEquals("PTG1B", e2.getTaxcodeID());
        TransferTax[] taxes = t.getTaxes();
        // e1 and e4 share code and side and give one tax, while e2 and e3 give one each.
        assertEquals(3, taxes.length);
        // 4100 debit: 19.00 + 15.97 (of 100.00 gross), foreign 38.00; 4200 debit; 4100 credit
        assertAmounts("34.97", "38.00", taxes[0]);
        assertAmounts("7.00", "0", taxes[1]);
        assertAmounts("1.90", "0", taxes[2]);
        assertSplit("50.00", e1.getCostingSplits()[0]);
        assertSplit("50.00", e1.getCostingSplits()[1]);
        assertAmount("100.00", e1.getCostingSplits()[1].getAmountForeignCurrency());
        assertSplit("100.00", e2.getCostingSplits()[0]);
        // 28.01 + 28.01 + 28.02 miss the net 84.03 by 0.01, taken from the first split
        assertSplit("28.00", e4.getCostingSplits()[0]);
        assertSplit("28.01", e4.getCostingSplits()[1]);
        assertSplit("28.02", e4.getCostingSplits()[2]);
    }

    /**
     * Replaces the transaction's entries, runs the generator and returns the error number of the
     * exception it must throw.
     */
    private static int refused(TransferNLTransaction t, TransferNLEntry... entries) {
        t.setNLEntries(entries);
        return assertThrows(BusinessDomainException.class, () -> new PayrollTaxEntryGenerator(t).generate()).getErrorNumber();
    }

    @Test
    void refusesMixedTaxTypesAnUnknownAccountAndACompanyWithoutFinanceSetup() {
        String company = company("PTG2", true);
        account(company, "4100", taxCode("PTG2A", true, "INPUT", "19"));
        account(company, "4300", taxCode("PTG2O", false, "OUTPUT", "19"));
        TransferNLTransaction t = new TransferNLTransaction("PTG2", DateMapper.toDate("2024-03-31"));
        // input then output, and output then input: the second code differs from the type left by the first
        assertEquals(1, refused(t, entry(t, "4100", true, "119.00", null), entry(t, "4300", false, "119.00", null)));
        // A fresh transaction for the reverse order; t2 is then reused, which works because
        // refused replaces the entries each time.
        TransferNLTransaction t2 = new TransferNLTransaction("PTG2", DateMapper.toDate("2024-03-31"));
        assertEquals(1, refused(t2, entry(t2, "4300", false, "10.00", null), entry(t2, "4100", true, "119.00", null)));
        // An account code missing from the ledger gets the same number 1 as mixed types.
        assertEquals(1, refused(t2, entry(t2, "9999", true, "1.00", null)));

        // PTG3 has a company and ledger but no finance setup and no accounts; the expected number
        // is 2, not the 1 of an unknown account.
        company("PTG3", false);
        TransferNLTransaction t3 = new TransferNLTransaction("PTG3", DateMapper.toDate("2024-03-31"));
        assertEquals(2, refused(t3, entry(t3, "4100", true, "1.00", null)));
    }
}
