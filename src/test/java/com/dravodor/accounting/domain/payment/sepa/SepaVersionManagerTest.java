/*
 * Checks how SepaVersionManager picks a SEPA version for a payment session. The version comes from
 * the window that holds the execution date, or from a "#SEPA..." tag in the bank account note,
 * which wins over the date. A system property steps a date-chosen version back by one. Each case
 * goes through version(), which wraps the note and date in a FinancePaymentSession, and the
 * property is cleared after every test because system properties are shared by the whole JVM.
 */
package com.dravodor.accounting.domain.payment.sepa;

import static com.dravodor.framework.domain.payment.sepa.SepaTestData.date;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.sepa.SepaVersionManager.SepaType;
import com.dravodor.accounting.domain.payment.sepa.SepaVersionManager.SepaVersion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SepaVersionManagerTest {

    /**
     * Name of the switch for the previous version; only the third test sets it to "true".
     */
    private static final String PREVIOUS = "isoftware.enablePreviousSepaVersion";

    @AfterEach
    void switchOff() {
        System.clearProperty(PREVIOUS);
    }

    /**
     * A null note means the bank account carries no tag, so only the date and the type decide.
     */
    private static SepaVersion version(String note, String executeDate, SepaType type) {
        return SepaVersionManager.getSepaVersion(
                new FinancePaymentSession(new BankAccount(note), false, date(executeDate)), type);
    }

    @Test
    void picksTheVersionWhoseWindowHoldsTheExecutionDate() {
        // The dates sit on window boundaries: 2010-10-31 still gives DE_23 while 2010-11-01 gives
        // DE_25, so a window starts on its first day.
        assertEquals(SepaVersion.DE_23, version(null, "2010-10-31", SepaType.DE));
        assertEquals(SepaVersion.DE_25, version(null, "2010-11-01", SepaType.DE));
        assertEquals(SepaVersion.DE_27, version(null, "2016-11-19", SepaType.DE));
        assertEquals(SepaVersion.DE_30, version(null, "2016-11-20", SepaType.DE));
        assertEquals(SepaVersion.DE_31, version(null, "2020-06-30", SepaType.DE));
        assertEquals(SepaVersion.DE_33, version("no tag here", "2020-07-01", SepaType.DE));
        assertEquals(SepaVersion.IT_00_03_09, version(null, "2014-01-31", SepaType.IT));
        assertEquals(SepaVersion.IT_00_04_00, version(null, "2014-02-01", SepaType.IT));
        assertEquals(SepaVersion.CH_3, version("#SEPA31", "2024-01-01", SepaType.CH));
    }

    @Test
    void aTagInTheBankAccountNoteWinsOverTheDate() {
        assertEquals(SepaVersion.DE_30, version("Hausbank #SEPA30", "2024-03-15", SepaType.DE));
        assertEquals(SepaVersion.DE_23, version("#SEPA23", "2024-03-15", SepaType.DE));
        assertEquals(SepaVersion.IT_00_03_08, version("#SEPA000308", "2024-03-15", SepaType.IT));
        assertEquals(SepaVersion.ISO20022_V3, version("#SEPA3", "2024-03-15", SepaType.ISO));
    }

    @Test
    void theSwitchGivesThePreviousVersionOfTheDateButNotOfATag() {
        System.setProperty(PREVIOUS, "true");
        // With the switch on, a 2024 date gives DE_31, one step below the DE_33 that a date from
        // 2020-07-01 gets without it.
        assertEquals(SepaVersion.DE_31, version(null, "2024-03-15", SepaType.DE));
        // A date before 2010-11-01 still gives DE_23 with the switch on, so nothing lies below it
        // to step back to.
        assertEquals(SepaVersion.DE_23, version(null, "2009-01-01", SepaType.DE));
        // A tag is taken as written; the switch does not step it back.
        assertEquals(SepaVersion.DE_30, version("#SEPA30", "2024-03-15", SepaType.DE));
    }
}
