/*
 * Checks that TermsOfPaymentMapper turns stored terms of payment into transfer structs, with one
 * union branch for each term type. The helpers write term, condition and description rows through
 * three DAOs that are fetched once and shared by every test. Each test then loads the terms with
 * TermOfPaymentPersistencyManager and maps them one at a time or as an array. The first test
 * covers all four types with full data. The second shows which unset values map to null and which
 * map to an empty string, and the third covers the inputs that fail. Each test uses its own term
 * codes.
 */
package com.dravodor.transfer.servantimpl.accounting.termsofpayment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.persistency.termofpayment.ITermofpaymentDao;
import com.dravodor.accounting.persistency.termofpayment.TermofpaymentContainer;
import com.dravodor.accounting.persistency.termofpaymentcond.ITermofpaymentcondDao;
import com.dravodor.accounting.persistency.termofpaymentcond.TermofpaymentcondContainer;
import com.dravodor.accounting.persistency.termofpaymentdesc.ITermofpaymentdescDao;
import com.dravodor.accounting.persistency.termofpaymentdesc.TermofpaymentdescContainer;
import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;
import com.dravodor.accounting.transfer.termsofpayment.ChainsConditionStruct;
import com.dravodor.accounting.transfer.termsofpayment.InstalmentByAmountConditionStruct;
import com.dravodor.accounting.transfer.termsofpayment.InstalmentConditionStruct;
import com.dravodor.accounting.transfer.termsofpayment.PaymentConditionStruct;
import com.dravodor.accounting.transfer.termsofpayment.TermsOfPaymentStruct;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.esb.EsbException;
import java.math.BigDecimal;
import org.junit.jupiter.api.Test;

class TermsOfPaymentMapperTest {

    /**
     * Shared DAO for term rows; term() writes through it, and the persistency manager later reads
     * those rows back by objectid.
     */
    private static final ITermofpaymentDao terms = (ITermofpaymentDao) UtilitiesManager.getBean("termofpaymentDao", ITermofpaymentDao.class);
    private static final ITermofpaymentcondDao conditions = (ITermofpaymentcondDao) UtilitiesManager.getBean("termofpaymentcondDao",
            ITermofpaymentcondDao.class);
    private static final ITermofpaymentdescDao descriptions = (ITermofpaymentdescDao) UtilitiesManager.getBean("termofpaymentdescDao",
            ITermofpaymentdescDao.class);

    /**
     * Inserts one term and returns its objectid, which the condition and description rows point
     * to. The import code is "I" plus the code and useultimo is always true. stop is true only
     * when the code ends in "S": "TOPCHS" gives stop true, which structs[1] asserts, while
     * "TOPSTD" gives false.
     */
    private static String term(String code, String type) {
        TermofpaymentContainer row = terms.getInitializedInstance();
        row.code = code;
        row.importcode = "I" + code;
        row.type = type;
        row.stop = code.endsWith("S");
        row.useultimo = true;
        return terms.insert("test", row).getObjectid();
    }

    /** A condition row; days and month Integer.MIN_VALUE store NULL. */
    private static TermofpaymentcondContainer condition(String oid, int seqno, int days, int month, String mode) {
        // Only builds the row; the caller inserts it, either directly or through discounts(),
        // after setting extra fields such as validfromday or percentage.
        TermofpaymentcondContainer row = conditions.getInitializedInstance();
        row.oidtermofpayment = oid;
        row.seqno = seqno;
        row.duedays = days;
        row.duemonth = month;
        row.modeofpayment = mode;
        // All optional day and month numbers start unset, so a caller sets only the ones its case
        // needs; the discount percents keep whatever getInitializedInstance gives them.
        row.validfromday = row.disc1duedays = row.disc1month = row.disc2duedays = row.disc2month = row.disc3duedays = row.disc3month = Integer.MIN_VALUE;
        return row;
    }

    /**
     * Fills three discount tiers and inserts the row, so it must be the last step for a condition.
     * The tiers are 3, 2 and 1.5 percent, due after baseDays, baseDays + 10 and baseDays + 20 days
     * in months 0, 1 and 2; baseDays 8 gives 8, 18 and 28.
     */
    private static void discounts(TermofpaymentcondContainer row, int baseDays) {
        row.disc1percent = new BigDecimal("3");
        row.disc1duedays = baseDays;
        row.disc1month = 0;
        row.disc2percent = new BigDecimal("2");
        row.disc2duedays = baseDays + 10;
        row.disc2month = 1;
        row.disc3percent = new BigDecimal("1.5");
        row.disc3duedays = baseDays + 20;
        row.disc3month = 2;
        conditions.insert("test", row);
    }

    /**
     * Expects percents as strings with four decimals ("1.5" becomes "1.5000") and days and months
     * as plain decimal strings.
     */
    private static void assertDiscounts(PaymentConditionStruct c, int baseDays) {
        assertEquals("3.0000", c.discount1Percent);
        assertEquals(Integer.toString(baseDays), c.discount1DueDays);
        assertEquals("0", c.discount1Month);
        assertEquals("2.0000", c.discount2Percent);
        assertEquals(Integer.toString(baseDays + 10), c.discount2DueDays);
        assertEquals("1", c.discount2Month);
        assertEquals("1.5000", c.discount3Percent);
        assertEquals(Integer.toString(baseDays + 20), c.discount3DueDays);
        assertEquals("2", c.discount3Month);
    }

    @Test
    void mapsStoredTermsOfEachType() {
        // A single-condition term: 30 days, month 0, BACS, discounts starting at 8 days, plus two
        // descriptions.
        String standard = term("TOPSTD", "STANDARD");
        discounts(condition(standard, 1, 30, 0, "BACS"), 8);
        // Inserted en first, but the struct is expected to list de first, so the output does not
        // follow insertion order.
        for (String[] d : new String[][] {{"en", "30 days net"}, {"de", "30 Tage netto"}}) {
            TermofpaymentdescContainer row = descriptions.getInitializedInstance();
            row.oidtermofpayment = standard;
            row.language = d[0];
            row.description = d[1];
            descriptions.insert("test", row);
        }
        // The code ends in "S", so this term has stop set.
        String chain = term("TOPCHS", "CHAIN");
        // The seqno 2 condition (valid from day 16) is inserted before seqno 1, yet it is expected
        // as the second chain element.
        TermofpaymentcondContainer late = condition(chain, 2, 45, 1, "DIRECT_DEBIT");
        late.validfromday = 16;
        discounts(late, 5);
        TermofpaymentcondContainer early = condition(chain, 1, 30, 0, "CHECK");
        early.validfromday = 1;
        discounts(early, 7);
        String instalment = term("TOPINS", "INSTALLMENT");
        String[] percentages = {"50", "30", "20"};
        // Three instalments with seqno 0 to 2, due after 30, 60 and 90 days in months 0, 1 and 2,
        // with 50, 30 and 20 percent, all paid in cash.
        for (int i = 0; i < 3; i++) {
            TermofpaymentcondContainer row = condition(instalment, i, 30 * (i + 1), i, "CASH");
            row.percentage = new BigDecimal(percentages[i]);
            conditions.insert("test", row);
        }
        String byAmount = term("TOPAMT", "INSTALLMENT_BY_AMOUNT");
        conditions.insert("test", condition(byAmount, 1, 14, 2, "BANK_COLLECTION"));

        // Maps four terms in one call; the result keeps the array order, so indexes 0 to 3 are
        // standard, chain, instalment and by-amount.
        TermsOfPaymentStruct[] structs = TermsOfPaymentMapper.toIDL(new ITermOfPayment[] {
                TermOfPaymentPersistencyManager.getTermOfPayment(standard), TermOfPaymentPersistencyManager.getTermOfPayment(chain),
                TermOfPaymentPersistencyManager.getTermOfPayment(instalment), TermOfPaymentPersistencyManager.getTermOfPayment(byAmount)});

        TermsOfPaymentStruct s = structs[0];
        assertEquals("TOPSTD", s.code);
        assertEquals("ITOPSTD", s.importCode);
        assertFalse(s.stop);
        assertTrue(s.useUltimo);
        // No note was stored, and it comes back as an empty string rather than null.
        assertEquals("", s.note);
        assertEquals(2, s.descriptions.length);
        assertEquals("de", s.descriptions[0].language);
        assertEquals("30 Tage netto", s.descriptions[0].text);
        assertEquals("en", s.descriptions[1].language);
        assertEquals("30 days net", s.descriptions[1].text);
        // The expected discriminators map STANDARD to 0, CHAIN to 1, INSTALLMENT to 2 and
        // INSTALLMENT_BY_AMOUNT to 3.
        assertEquals(0, s.paymentConditionType.discriminator());
        PaymentConditionStruct single = s.paymentConditionType.singleCondition();
        assertEquals("30", single.paymentDueDays);
        assertEquals("0", single.paymentDueMonth);
        // Stored mode strings become enum constants: BACS becomes PTE_BACS, CHECK becomes
        // PTE_CHEQUE, DIRECT_DEBIT becomes PTE_DIRECTDEBIT, CASH becomes PTE_CASH, and
        // BANK_COLLECTION becomes PTE_BANKCOLLECTION.
        assertEquals(PaymentTypeEnum.PTE_BACS, single.paymentType);
        assertDiscounts(single, 8);

        assertTrue(structs[1].stop);
        // A term without description rows gives an empty array, not null.
        assertEquals(0, structs[1].descriptions.length);
        assertEquals(1, structs[1].paymentConditionType.discriminator());
        ChainsConditionStruct[] chains = structs[1].paymentConditionType.chainsCondition();
        assertEquals(2, chains.length);
        assertEquals("1", chains[0].validFromDayOfMonth);
        assertEquals(PaymentTypeEnum.PTE_CHEQUE, chains[0].paymentCondition.paymentType);
        assertDiscounts(chains[0].paymentCondition, 7);
        assertEquals("16", chains[1].validFromDayOfMonth);
        assertEquals("45", chains[1].paymentCondition.paymentDueDays);
        assertEquals("1", chains[1].paymentCondition.paymentDueMonth);
        assertEquals(PaymentTypeEnum.PTE_DIRECTDEBIT, chains[1].paymentCondition.paymentType);
        assertDiscounts(chains[1].paymentCondition, 5);

        assertEquals(2, structs[2].paymentConditionType.discriminator());
        InstalmentConditionStruct[] instalments = structs[2].paymentConditionType.instalmentCondition();
        assertEquals(3, instalments.length);
        for (int i = 0; i < 3; i++) {
            assertEquals(Integer.toString(30 * (i + 1)), instalments[i].paymentDueDays);
            assertEquals(Integer.toString(i), instalments[i].paymentDueMonth);
            // For example, the stored "50" is expected as "50.0000".
            assertEquals(percentages[i] + ".0000", instalments[i].percentageOfInvoicesGrossAmount);
            assertEquals(PaymentTypeEnum.PTE_CASH, instalments[i].paymentType);
        }

        assertEquals(3, structs[3].paymentConditionType.discriminator());
        InstalmentByAmountConditionStruct amount = structs[3].paymentConditionType.instalmentByAmountCondition();
        assertEquals("14", amount.paymentDueDays);
        assertEquals("2", amount.paymentDueMonth);
        assertEquals(PaymentTypeEnum.PTE_BANKCOLLECTION, amount.paymentType);
    }

    @Test
    void unsetPartsStayUnsetAndAnUnsetNumberBecomesEmpty() {
        String standard = term("TOPSTD2", "STANDARD");
        // Due days unset with month 3 set. Tier 1 is left entirely unset, tier 2 has only a
        // percent, and tier 3 has a percent and month 1 but no days.
        TermofpaymentcondContainer row = condition(standard, 1, Integer.MIN_VALUE, 3, "BACS");
        row.disc2percent = new BigDecimal("2");
        row.disc3percent = new BigDecimal("1");
        row.disc3month = 1;
        conditions.insert("test", row);
        PaymentConditionStruct single = TermsOfPaymentMapper.toIDL(TermOfPaymentPersistencyManager.getTermOfPayment(standard))
                .paymentConditionType.singleCondition();
        // The unset due days of a standard condition become "" because a month is present.
        assertEquals("", single.paymentDueDays);
        assertEquals("3", single.paymentDueMonth);
        assertNull(single.discount1Percent);
        assertNull(single.discount1DueDays);
        assertEquals("2.0000", single.discount2Percent);
        // Tier 2 has a percent but no month, so its days and month are expected as null; in tier 3
        // the month is set, so its unset days become "".
        assertNull(single.discount2DueDays);
        assertNull(single.discount2Month);
        assertEquals("", single.discount3DueDays);
        assertEquals("1", single.discount3Month);

        String chain = term("TOPCHN2", "CHAIN");
        conditions.insert("test", condition(chain, 1, 10, 0, "BACS"));
        // An unset valid-from day on a chain condition is expected as "".
        assertEquals("", TermsOfPaymentMapper.toIDL(TermOfPaymentPersistencyManager.getTermOfPayment(chain))
                .paymentConditionType.chainsCondition()[0].validFromDayOfMonth);

        String instalment = term("TOPINS2", "INSTALLMENT");
        conditions.insert("test", condition(instalment, 1, Integer.MIN_VALUE, Integer.MIN_VALUE, "CASH"));
        InstalmentConditionStruct part = TermsOfPaymentMapper.toIDL(TermOfPaymentPersistencyManager.getTermOfPayment(instalment))
                .paymentConditionType.instalmentCondition()[0];
        // With both numbers unset, the instalment's days and month are null, while its never-set
        // percentage comes out as "".
        assertNull(part.paymentDueDays);
        assertNull(part.paymentDueMonth);
        assertEquals("", part.percentageOfInvoicesGrossAmount);

        String byAmount = term("TOPAMT2", "INSTALLMENT_BY_AMOUNT");
        conditions.insert("test", condition(byAmount, 1, Integer.MIN_VALUE, Integer.MIN_VALUE, "CASH"));
        // The by-amount condition's unset due days also map to null.
        assertNull(TermsOfPaymentMapper.toIDL(TermOfPaymentPersistencyManager.getTermOfPayment(byAmount))
                .paymentConditionType.instalmentByAmountCondition().paymentDueDays);
    }

    @Test
    void failsWithoutDueDaysOnAStandardTermOrWithoutArrayOrRow() {
        String standard = term("TOPSTD3", "STANDARD");
        // Unlike the row at 168, this standard condition lacks both days and month, and mapping it
        // is expected to throw NullPointerException.
        conditions.insert("test", condition(standard, 1, Integer.MIN_VALUE, Integer.MIN_VALUE, "BACS"));
        ITermOfPayment term = TermOfPaymentPersistencyManager.getTermOfPayment(standard);
        assertThrows(NullPointerException.class, () -> TermsOfPaymentMapper.toIDL(term));
        // An empty array maps to an empty array, while a null array throws.
        assertEquals(0, TermsOfPaymentMapper.toIDL(new ITermOfPayment[0]).length);
        assertThrows(NullPointerException.class, () -> TermsOfPaymentMapper.toIDL((ITermOfPayment[]) null));
        // Loading an objectid with no stored term fails in the persistency manager with
        // EsbException, before any mapping.
        assertThrows(EsbException.class, () -> TermOfPaymentPersistencyManager.getTermOfPayment("no such term"));
    }
}
