/*
 * Exercises InvoiceAllocationOpenItemMapper in both directions against a real database. Open items
 * and allocation amounts are mapped to InvoiceAllocationOpenItemStruct, edited, and written back
 * through the fill methods inside inService, and the result is then checked with raw SQL and by
 * mapping again. Every test starts from the rows that world() inserts and that are kept in the
 * shared id fields. The static helpers insert, execute and value reach the tables directly,
 * bypassing the persistency managers, so that the stored columns can be asserted on their own.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.SessionRemainderOpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.invoiceallocation.AdjustmentTransactionStruct;
import com.dravodor.accounting.invoiceallocation.InvoiceAllocationOpenItemStruct;
import com.dravodor.accounting.invoiceallocation.NominalSplitStruct;
import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;
import com.dravodor.accounting.openitem.OpenItemTypeEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.dao.Database;
import com.dravodor.framework.basictypes.AmountMapper;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.DateMapper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static ce.dravodor.accounting.domain.vatreturn.VATRows.insert;
import static com.dravodor.base.service.InService.inService;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InvoiceAllocationOpenItemMapperTest {

    /**
     * Object ids of the rows that world() creates anew before each test. amount is the allocation
     * amount that links the invoice to the allocation.
     */
    String company, eur, usd, year, customer, invoice, allocation, amount;

    /** A customer of a company (base EUR, year 2024) with an invoice of 1000 EUR (2 % until 2024-03-10 on 800) and an allocation of 2024-03-05. */
    @BeforeEach
    void world() {
        eur = insert("currency_T", "code", "EUR", "decimals", 2);
        usd = insert("currency_T", "code", "USD", "decimals", 2);
        // An 8-character random code gives each test its own company row.
        company = insert("company_T", "code", UUID.randomUUID().toString().substring(0, 8));
        // Parallel currencies with USD as the first secondary currency are why a mapped allocation
        // amount later carries exactly one USD conversion amount.
        insert("financesetup_T", "oidcompany", company, "oidbasecurrency", eur, "currencymethod", "PARALLEL_CURRENCIES",
                "oidseccurrency1", usd);
        year = insert("financialyear_T", "oidcompany", company, "code", "2024", "startdate", date("2024-01-01"), "enddate", date("2024-12-31"));
        // The control account's short name "Debtors" comes back as
        // personalAccountControlAccountShortName.
        String control = insert("nlitemcosetting_T", "oidcompany", company, "oidnlitem", insert("nlitem_T", "code", "1400", "accounttype", "ASSET", "accountcategory", "EARNEDPREPAYMENT"),
                "shortname", "Debtors");
        customer = insert("personalaccount_T", "oidcompany", company, "code", "C1", "iscustomer", true, "paymenttype", "BACS",
                "oidnominalaccount", control);
        // Type 0 is a debit of 1000 at rate 1 in EUR, with 2 % discount on a discountable 800
        // until 2024-03-10.
        invoice = openItem(0, true, "1000", "1000", "1000", "1000", "1", eur, "discount1percent", new BigDecimal("2"),
                "settlement1date", date("2024-03-10"), "discountableamount", new BigDecimal("800"));
        allocation = insert("openitemalloc_T", "oidcompany", company, "oidpersonalaccount", customer, "allocationdate", date("2024-03-05"),
                "discountdate", date("2024-03-05"), "paymentdate", date("2024-03-05"), "oidfinancialyear", year,
                "oidbatch", insert("batch_T", "oidcompany", company, "code", "B1"));
        // Zero totals mean that nothing is allocated yet, so the invoice starts fully open at
        // 1000.
        amount = insert("allocationamount_T", "oidopenitem", invoice, "oidallocation", allocation, "isdebit", true,
                "foreigntotalamount", BigDecimal.ZERO, "basetotalamount", BigDecimal.ZERO);
    }

    /**
     * Builds alternating column/value pairs with fixed dates: document 2024-02-01 and due
     * 2024-03-01. Any extra pairs in more are appended after them. The type also forms the
     * reference number, e.g. "R1" for type 1.
     */
    String openItem(int type, boolean debit, String original, String baseOriginal, String open, String baseOpen, String rate,
            String currency, Object... more) {
        List<Object> columns = new ArrayList<>(List.of("oidcompany", company, "oidpersonalacc", customer, "openitemtype", type,
                "isdebit", debit, "referencenumber", "R" + type, "documentdate", date("2024-02-01"), "valuedate", date("2024-02-01"),
                "duedate", date("2024-03-01"), "oidenteredcurrency", currency, "conversionrate", new BigDecimal(rate),
                "originalamount", new BigDecimal(original), "originalbaseamount", new BigDecimal(baseOriginal),
                "openamount", new BigDecimal(open), "openbaseamount", new BigDecimal(baseOpen), "transactiontype", 2));
        columns.addAll(Arrays.asList(more));
        return insert("openitem_T", columns.toArray());
    }

    @Test
    void openItemsOfACustomerInBaseAndForeignCurrency() throws BusinessDomainException {
        // The current USD rate 0.95 is what the credit note shows as hasConversionRate, while its
        // stored rate 0.9 is shown as originalConversionRate.
        insert("conversionrate_T", "oidcurrency", usd, "oidtargetcurrency", eur, "tabletype", "BANKTRANSACTION",
                "validfrom", date("2024-01-01"), "rate", new BigDecimal("0.95"));
        // Type 1 on the credit side: 200 USD, equal to 180 EUR.
        String creditNote = openItem(1, false, "200", "180", "200", "180", "0.9", usd);
        AccountingCompany co = AccountingCompanyPersistencyManager.getAccountingCompany(company);

        InvoiceAllocationOpenItemStruct[] structs = InvoiceAllocationOpenItemMapper.toIdl(new OpenItem[] {item(invoice), item(creditNote)},
                co, date("2024-03-05"), false, date("2024-03-05"), false, null);

        InvoiceAllocationOpenItemStruct inv = structs[0];
        assertTrue(inv.isDebit);
        assertEquals(OpenItemTypeEnum.OITE_INVOICE, inv.openItemType);
        assertAmount("1000", inv.foreignOpenAmount);
        assertAmount("1000", inv.baseResidue);
        // Due 2024-03-01 and mapped on 2024-03-05 gives 4 days overdue.
        assertEquals(4, inv.daysOverdue);
        assertEquals("Debtors", inv.personalAccountControlAccountShortName);
        // 2 % on 800 of 1000 is 1.6 % of the whole
        assertAmount("2", inv.hasDiscountPercent.discountPercent().percentDiscountForDisplay);
        assertAmount("1.6", inv.hasDiscountPercent.discountPercent().percentDiscount);
        assertAmount("800", inv.hasDiscountPercent.discountPercent().discountableAmount);
        assertEquals(2, inv.openItemDiscounts.length);
        assertEquals("2024-03-10", inv.openItemDiscounts[0].settlementDate);
        // 29 matches the days from the document date 2024-02-01 to the due date 2024-03-01 in the
        // leap year 2024.
        assertEquals(29, inv.openItemDiscounts[1].days);
        assertAmount("1", inv.hasConversionRate.conversionRate());

        InvoiceAllocationOpenItemStruct cn = structs[1];
        assertFalse(cn.isDebit);
        // Credit items come back negative: 200 foreign and 180 base become -200 and -180.
        assertAmount("-200", cn.foreignOpenAmount);
        assertAmount("-180", cn.baseOpenAmount);
        assertAmount("-200", cn.unauthorisedForeignDeduction.amount());
        assertEquals("USD", cn.originalCurrency.code);
        assertEquals("EUR", cn.baseCurrency.code);
        assertAmount("0.9", cn.originalConversionRate);
        assertAmount("0.95", cn.hasConversionRate.conversionRate());
        // The credit note has no discount columns, so the optional discount percent is empty.
        assertFalse(cn.hasDiscountPercent.discriminator());

        // after the discount date no discount is left
        assertFalse(InvoiceAllocationOpenItemMapper.toIdl(new OpenItem[] {item(invoice)}, co, date("2024-03-11"), false,
                date("2024-03-11"), false, null)[0].hasDiscountPercent.discriminator());
    }

    @Test
    void allocationAmountShowsTheOpenAmountBeforeIt() throws BusinessDomainException {
        // 388 is 1000 minus the 612 total of this allocation: settlement 600 plus discount 12.
        execute("UPDATE openitem_T SET openamount = 388, openbaseamount = 388 WHERE objectid = ?", invoice);
        execute("UPDATE allocationamount_T SET foreignsettlement = 600, basesettlement = 600, foreigndiscount = 12, basediscount = 12,"
                + " foreigntotalamount = 612, basetotalamount = 612, discountpercent = 2, seccurr1convamount = 5 WHERE objectid = ?", amount);
        AllocationAmount allocationAmount = AllocationAmountPersistencyManager.getAllocationAmount(amount);

        // Mapping a stored allocation amount shows the open amount as it was before the
        // allocation: 388 + 612 = 1000, with the current 388 as residue.
        InvoiceAllocationOpenItemStruct struct = InvoiceAllocationOpenItemMapper.toIdl(allocationAmount, false, null,
                AccountingCompanyPersistencyManager.getAccountingCompany(company).getFinanceSetup(), false);

        assertEquals(amount, struct.oidTsAllocationAmount.objectid);
        assertAmount("1000", struct.foreignOpenAmount);
        assertAmount("600", struct.foreignSettlementAmount);
        assertAmount("12", struct.foreignDiscount.amount());
        assertAmount("388", struct.baseResidue);
        assertAmount("2", struct.hasDiscountPercent.discountPercent().percentDiscountForDisplay);
        // One entry, because the finance setup passed here has USD as its only secondary currency.
        assertEquals(1, struct.secondaryCurrencyConversionAmounts.length);
        assertEquals("USD", struct.secondaryCurrencyConversionAmounts[0].currency.code);
        assertAmount("5", struct.secondaryCurrencyConversionAmounts[0].amount.amount());

        // automatic allocation: the item is not reduced yet, the residue is what stays open
        InvoiceAllocationOpenItemStruct auto = InvoiceAllocationOpenItemMapper.toIdl(new AllocationAmount[] {allocationAmount}, true, null, null)[0];
        // Here the current 388 is taken as open and the 612 is subtracted again: 388 - 612 = -224.
        assertAmount("388", auto.foreignOpenAmount);
        assertAmount("-224", auto.foreignResidue);
        // No finance setup is passed, so no secondary currency amounts are produced.
        assertEquals(0, auto.secondaryCurrencyConversionAmounts.length);
    }

    @Test
    void editedAllocationAmountIsAppliedAndTheItemReduced() throws BusinessDomainException {
        // Starts from the stored mapping and changes settlement, discount and percent before
        // writing back.
        InvoiceAllocationOpenItemStruct struct = toIdl(amount);
        struct.foreignSettlementAmount = "500";
        struct.baseSettlementAmount = "500";
        struct.foreignDiscount = AmountMapper.toOptIdl(new BigDecimal("10"));
        struct.hasDiscountPercent = InvoiceAllocationOpenItemMapper.toOptIdl(new BigDecimal("-2"), null, null);
        struct.note = "paid in part";

        inService(() -> InvoiceAllocationOpenItemMapper.fillAllocationAmount(AllocationAmountPersistencyManager.getAllocationAmount(amount), struct));

        // The total is settlement plus discount, 500 + 10 = 510, and the invoice falls from 1000
        // to 490. The percent sent as -2 is stored as 2.
        assertAmount("510", value("SELECT foreigntotalamount FROM allocationamount_T WHERE objectid = ?", amount));
        assertAmount("2", value("SELECT discountpercent FROM allocationamount_T WHERE objectid = ?", amount));
        assertAmount("490", value("SELECT openamount FROM openitem_T WHERE objectid = ?", invoice));
        assertEquals("paid in part", value("SELECT note FROM openitem_T WHERE objectid = ?", invoice));
        // Mapping again shows 1000 before the allocation and the 490 that is left.
        InvoiceAllocationOpenItemStruct again = toIdl(amount);
        assertAmount("1000", again.foreignOpenAmount);
        assertAmount("490", again.foreignResidue);

        // the same edit again changes nothing on the item
        inService(() -> InvoiceAllocationOpenItemMapper.fillAllocationAmount(AllocationAmountPersistencyManager.getAllocationAmount(amount), struct));
        // Still 490, not 1000 - 2 × 510 = -20, so the repeated edit does not reduce the item a
        // second time.
        assertAmount("490", value("SELECT openamount FROM openitem_T WHERE objectid = ?", invoice));
    }

    @Test
    void downPaymentIsNotAllocatedByHand() {
        // A 'T' flag makes the invoice a down payment, and filling an allocation amount for it is
        // refused with error 4.
        execute("UPDATE openitem_T SET isdownpayment = 'T' WHERE objectid = ?", invoice);
        BusinessDomainException e = assertThrows(BusinessDomainException.class, () -> inService(() ->
                InvoiceAllocationOpenItemMapper.fillAllocationAmount(AllocationAmountPersistencyManager.getAllocationAmount(amount), toIdl(amount))));
        assertEquals(4, e.getErrorNumber());
    }

    @Test
    void residueAdjustmentMustBeOfTheAllocationDateAndYear() throws BusinessDomainException {
        // An earlier year, used only to provoke the wrong-year refusal.
        String lastYear = insert("financialyear_T", "oidcompany", company, "code", "2023", "startdate", date("2023-01-01"),
                "enddate", date("2023-12-31"));
        // Error 5 comes from a date other than the allocation date 2024-03-05, and error 6 from a
        // year other than the allocation's 2024.
        assertEquals(5, refusal(adjustment("2024-03-06", "")).getErrorNumber());
        assertEquals(6, refusal(adjustment("2024-03-05", lastYear)).getErrorNumber());

        InvoiceAllocationOpenItemStruct struct = toIdl(amount);
        // Settlement 990 plus the adjustment of 10 covers the whole 1000, so the invoice's open
        // amount reaches 0.
        struct.foreignSettlementAmount = "990";
        struct.baseSettlementAmount = "990";
        struct.hasResidueAdjustment.adjustment(adjustment("2024-03-05", ""));
        inService(() -> InvoiceAllocationOpenItemMapper.fillAllocationAmount(AllocationAmountPersistencyManager.getAllocationAmount(amount), struct));

        // The adjustment was sent with an empty year and is stored with the allocation's year.
        assertEquals(year, value("SELECT oidfinancialyear FROM paadjustment_T WHERE oidopenitem = ?", invoice));
        assertAmount("1000", value("SELECT foreigntotalamount FROM allocationamount_T WHERE objectid = ?", amount));
        assertAmount("0", value("SELECT openamount FROM openitem_T WHERE objectid = ?", invoice));
        assertEquals("ADJ", toIdl(amount).hasResidueAdjustment.adjustment().transactionBase.transactionHead.referenceNumber);
    }

    /**
     * Builds an adjustment of 10 that balances: the personal account entry of 10 (posted as a
     * credit, as the later asserts show) against debits of 1.6 tax on account 1776 and 8.4 on
     * account 4730.
     */
    AdjustmentTransactionStruct adjustment(String date, String oidYear) {
        AdjustmentTransactionStruct adjustment = new AdjustmentTransactionStruct();
        adjustment.transactionBase.transactionHead.referenceNumber = "ADJ";
        adjustment.transactionBase.transactionHead.transactionDate = date;
        adjustment.transactionBase.transactionHead.oidFinancialYear = oidYear;
        NominalSplitStruct split = new NominalSplitStruct();
        split.personalAccountEntry.amount = "10";
        split.personalAccountEntry.baseAmount = "10";
        split.taxEntries = new NominalLedgerEntryStruct[] {debit("1776", "1.6")};
        split.entries = new NominalLedgerEntryStruct[] {debit("4730", "8.4")};
        adjustment.adjustmentLedgerType.nominalSplit(split);
        return adjustment;
    }

    /**
     * Each call inserts a new nominal item and company setting, so every entry gets its own
     * account row, even when the codes repeat.
     */
    NominalLedgerEntryStruct debit(String account, String amount) {
        NominalLedgerEntryStruct entry = new NominalLedgerEntryStruct();
        entry.oidAccount = insert("nlitemcosetting_T", "oidcompany", company, "oidnlitem", insert("nlitem_T", "code", account,
                "accounttype", "ASSET", "accountcategory", "EARNEDPREPAYMENT"));
        entry.isDebit = true;
        entry.amount = amount;
        entry.baseAmount = amount;
        return entry;
    }

    @Test
    void aResidueAdjustmentPostsItsSplitAndOneJournalizedIsReplacedByANewOne() throws BusinessDomainException {
        InvoiceAllocationOpenItemStruct struct = toIdl(amount);
        struct.foreignSettlementAmount = "990";
        struct.baseSettlementAmount = "990";
        struct.hasResidueAdjustment.adjustment(adjustment("2024-03-05", ""));
        inService(() -> InvoiceAllocationOpenItemMapper.fillAllocationAmount(AllocationAmountPersistencyManager.getAllocationAmount(amount), struct));

        AdjustmentTransactionStruct stored = toIdl(amount).hasResidueAdjustment.adjustment();
        String posted = stored.transactionBase.transactionHead.oidTs.objectid;
        List<String> entries = entries(stored);
        // The object ids are cut off so that only side, amount and account code are compared.
        assertEquals(List.of("C 10", "D 1.6 1776", "D 8.4 4730"), entries.stream().map(e -> e.substring(e.indexOf(' ') + 1)).toList());
        assertEquals(3L, value("SELECT COUNT(*) FROM nlentry_T WHERE oidtransaction = ?", posted));
        // The credit of 10 to the customer leaves the personal account balance at -10.
        assertAmount("-10", value("SELECT balance FROM persaccbalance_T WHERE oidpersonalacc = ?", customer));

        // sent back without its tax, the stored entries are changed in place, the tax entry is deleted and the balance stays
        InvoiceAllocationOpenItemStruct changed = toIdl(amount);
        NominalSplitStruct split = changed.hasResidueAdjustment.adjustment().adjustmentLedgerType.nominalSplit();
        split.taxEntries = new NominalLedgerEntryStruct[0];
        // Without the 1.6 tax entry, the remaining entry is raised to 10 so that the split still
        // balances.
        split.entries[0].amount = "10";
        split.entries[0].baseAmount = "10";
        inService(() -> InvoiceAllocationOpenItemMapper.fillAllocationAmount(AllocationAmountPersistencyManager.getAllocationAmount(amount), changed));
        entries = entries(toIdl(amount).hasResidueAdjustment.adjustment());
        // The same object ids as the first posting show that the entries were updated rather than
        // recreated.
        assertEquals(List.of(stored.adjustmentLedgerType.nominalSplit().personalAccountEntry.oidTs.objectid + " C 10",
                stored.adjustmentLedgerType.nominalSplit().entries[0].oidTs.objectid + " D 10 4730"), entries);
        assertEquals(2L, value("SELECT COUNT(*) FROM nlentry_T WHERE oidtransaction = ?", posted));
        assertAmount("-10", value("SELECT balance FROM persaccbalance_T WHERE oidpersonalacc = ?", customer));

        // Once the stored adjustment is journalized, sending it back unchanged posts a new
        // transaction instead of editing it.
        execute("UPDATE paadjustment_T SET isjournalized = 'T' WHERE objectid = ?", posted);
        inService(() -> InvoiceAllocationOpenItemMapper.fillAllocationAmount(AllocationAmountPersistencyManager.getAllocationAmount(amount), toIdl(amount)));
        AdjustmentTransactionStruct replacement = toIdl(amount).hasResidueAdjustment.adjustment();
        assertFalse(posted.equals(replacement.transactionBase.transactionHead.oidTs.objectid));
        List<String> newEntries = entries(replacement);
        assertEquals(2, newEntries.size());
        // The new entries share no object id with the old ones.
        assertTrue(newEntries.stream().noneMatch(entries::contains));
        // The old transaction keeps its two entries, and both postings count in the balance: -10
        // twice gives -20.
        assertEquals(2L, value("SELECT COUNT(*) FROM nlentry_T WHERE oidtransaction = ?", posted));
        assertAmount("-20", value("SELECT balance FROM persaccbalance_T WHERE oidpersonalacc = ?", customer));
    }

    /** Objectid, side, amount and account code of the personal account entry, the tax entries and the entries. */
    static List<String> entries(AdjustmentTransactionStruct adjustment) {
        NominalSplitStruct split = adjustment.adjustmentLedgerType.nominalSplit();
        List<NominalLedgerEntryStruct> all = new ArrayList<>(List.of(split.personalAccountEntry));
        all.addAll(Arrays.asList(split.taxEntries));
        all.addAll(Arrays.asList(split.entries));
        // Each line reads like "<oid> D 1.6 1776". stripTrailingZeros makes 1.60 and 1.6 print
        // alike. Each account's code is found through its company setting, and the personal
        // account entry gets no code.
        return all.stream().map(e -> e.oidTs.objectid + " " + (e.isDebit ? "D " : "C ") + new BigDecimal(e.amount).stripTrailingZeros().toPlainString()
                + (e == split.personalAccountEntry ? "" : " " + value("SELECT i.code FROM nlitemcosetting_T s JOIN nlitem_T i ON i.objectid = s.oidnlitem"
                        + " WHERE s.objectid = ?", e.oidAccount))).toList();
    }

    /**
     * Runs only fillResidueAdjustment on a freshly loaded allocation amount and returns the
     * exception it throws. If nothing is thrown, the test fails.
     */
    BusinessDomainException refusal(AdjustmentTransactionStruct adjustment) {
        InvoiceAllocationOpenItemStruct struct = toIdl(amount);
        struct.hasResidueAdjustment.adjustment(adjustment);
        return assertThrows(BusinessDomainException.class, () -> inService(() -> {
            AllocationAmount a = AllocationAmountPersistencyManager.getAllocationAmount(amount);
            InvoiceAllocationOpenItemMapper.fillResidueAdjustment(struct.hasResidueAdjustment, a.getOpenItemAllocation(), a.getOpenItem(), null, null);
        }));
    }

    @Test
    void remainderOpenItemToStructAndBack() throws BusinessDomainException {
        // Type 4 with an original of 300 and 120 still open.
        String remainder = openItem(4, true, "300", "300", "120", "120", "1", eur);
        InvoiceAllocationOpenItemStruct struct = InvoiceAllocationOpenItemMapper.toIdl(item(remainder), true);
        // The original 300 is shown as open, and residue and deduction stay empty.
        assertAmount("300", struct.foreignOpenAmount);
        assertAmount("", struct.foreignResidue);
        assertAmount("", struct.unauthorisedBaseDeduction.amount());
        assertFalse(struct.hasRemainderOpenItem.remainderOpenItem().hasOidTaxCode.discriminator());

        String taxCode = insert("taxcode_T", "code", "V19");
        // Switching to a remainder credit note with -250 should store 250 on the credit side,
        // together with the tax code and the allocation's year.
        struct.openItemType = OpenItemTypeEnum.OITE_REMAINDER_CREDITNOTE;
        struct.foreignOriginalAmount = "-250";
        struct.baseOriginalAmount = "-250";
        struct.referenceNumber = "REM";
        struct.hasRemainderOpenItem.remainderOpenItem().hasOidTaxCode.objectId(taxCode);
        inService(() -> {
            OpenItem edited = item(remainder);
            InvoiceAllocationOpenItemMapper.fillRemainderOpenItem(edited, struct, OpenItemAllocationPersistencyManager.getOpenItemAllocation(allocation));
            edited.makeSaveable();
        });

        assertAmount("250", value("SELECT originalamount FROM openitem_T WHERE objectid = ?", remainder));
        assertAmount("250", value("SELECT openamount FROM openitem_T WHERE objectid = ?", remainder));
        assertEquals(taxCode, value("SELECT oidremaindertaxcode FROM openitem_T WHERE objectid = ?", remainder));
        assertEquals(year, value("SELECT oidfinancialyear FROM openitem_T WHERE objectid = ?", remainder));
        assertFalse(item(remainder).getIsDebit());
        assertEquals("REM", item(remainder).getReferenceNumber());

        // An invoice is no remainder type, so filling a remainder open item from it throws.
        struct.openItemType = OpenItemTypeEnum.OITE_INVOICE;
        assertThrows(RuntimeException.class, () -> inService(() -> InvoiceAllocationOpenItemMapper.fillRemainderOpenItem(item(remainder),
                struct, OpenItemAllocationPersistencyManager.getOpenItemAllocation(allocation))));
    }

    @Test
    void sessionRemainderOpenItemKeepsItsSign() throws BusinessDomainException {
        // A remainder that has only an account and a currency is mapped, and the first struct of
        // the returned array is used as the template.
        SessionRemainderOpenItem blank = new SessionRemainderOpenItem();
        blank.setPersonalAccount(PersonalAccountPersistencyManager.getPersonalAccount(customer));
        blank.setCurrency(CurrencyPersistencyManager.getCurrency(eur));
        InvoiceAllocationOpenItemStruct struct = InvoiceAllocationOpenItemMapper.toInvoiceAllocationOpenItemStruct(blank)[0];
        struct.foreignOriginalAmount = "-50";
        struct.baseOriginalAmount = "-50";
        struct.documentDate = "2024-03-05";

        SessionRemainderOpenItem remainder = new SessionRemainderOpenItem();
        // Filling keeps the sign of -50 and takes the document date as the tax date.
        InvoiceAllocationOpenItemMapper.fillSessionRemainderOpenItem(remainder, struct);

        assertAmount("-50", AmountMapper.toIdl(remainder.getAmount()));
        assertEquals("2024-03-05", DateMapper.toString(remainder.getTaxDate()));
        // With false the negative amount is shown as a credit note. With true it is proposed as a
        // debit invoice of 50.
        InvoiceAllocationOpenItemStruct shown = InvoiceAllocationOpenItemMapper.toIdl(remainder, false);
        assertEquals(OpenItemTypeEnum.OITE_REMAINDER_CREDITNOTE, shown.openItemType);
        assertFalse(shown.isDebit);
        InvoiceAllocationOpenItemStruct proposal = InvoiceAllocationOpenItemMapper.toIdl(remainder, true);
        assertEquals(OpenItemTypeEnum.OITE_REMAINDER_INVOICE, proposal.openItemType);
        assertTrue(proposal.isDebit);
        assertAmount("50", proposal.foreignOpenAmount);
    }

    /**
     * Wraps the checked exception so that the helper can be used inside lambdas and assignments.
     */
    InvoiceAllocationOpenItemStruct toIdl(String allocationAmount) {
        try {
            return InvoiceAllocationOpenItemMapper.toIdl(AllocationAmountPersistencyManager.getAllocationAmount(allocationAmount), false, null, null, false);
        } catch (BusinessDomainException e) {
            throw new IllegalStateException(e);
        }
    }

    static OpenItem item(String objectid) {
        return OpenItemPersistencyManager.getOpenItem(objectid);
    }

    /**
     * null and "" count as empty and must match an empty expectation. Otherwise the values are
     * compared by compareTo, so "1000" equals "1000.00".
     */
    static void assertAmount(String expected, Object actual) {
        String text = actual == null ? "" : actual.toString();
        if (expected.isEmpty() || text.isEmpty()) {
            assertEquals(expected, text);
        } else {
            assertEquals(0, new BigDecimal(expected).compareTo(new BigDecimal(text)), expected + " <> " + text);
        }
    }

    static java.util.Date date(String date) {
        return DateMapper.toDate(date);
    }

    /**
     * Runs an update with positional parameters and rethrows any SQLException unchecked.
     */
    static void execute(String sql, Object... values) {
        try (PreparedStatement statement = Database.prepare(sql, Arrays.asList(values))) {
            statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the first column of the first row, or null when there is no row. COUNT(*) comes back
     * as a Long, hence 3L and 2L in the asserts.
     */
    static Object value(String sql, Object... values) {
        try (PreparedStatement statement = Database.prepare(sql, Arrays.asList(values)); ResultSet rs = statement.executeQuery()) {
            return rs.next() ? rs.getObject(1) : null;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
