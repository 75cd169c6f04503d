/*
 * Checks that PAAgingReportTimeFilterMapper turns the integer codes 0 to 5 into time filter values
 * and back into the same digits. It also checks that each value gets its display label in a
 * default Language and that null maps to an empty string in both toString forms. Any other code is
 * refused with an IllegalArgumentException that names the code.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.accounting.personalaccountreport.PAAgingReportTimeFilterEnum;
import com.dravodor.serverbase.domain.language.Language;
import org.junit.jupiter.api.Test;

class PAAgingReportTimeFilterMapperTest {

    @Test
    void codesRoundTripAndEachFilterHasItsLabel() {
        // Labels are in code order, so index 0 is All and index 5 is the filter for items posted
        // without verification.
        String[] labels = {"All", "Due Next", "Overdue", "Older than", "Rest Open Items", "Posted without verification"};
        Language language = new Language();
        for (int code = 0; code < labels.length; code++) {
            PAAgingReportTimeFilterEnum filter = PAAgingReportTimeFilterMapper.toAgingReportTimeFilter(code);
            assertEquals(Integer.toString(code), PAAgingReportTimeFilterMapper.toString(filter));
            assertEquals(labels[code], PAAgingReportTimeFilterMapper.toString(language, filter));
        }
        assertEquals(PAAgingReportTimeFilterEnum.UNCHECKED_POSTED_IN_PRI, PAAgingReportTimeFilterMapper.toAgingReportTimeFilter(5));
        assertEquals("", PAAgingReportTimeFilterMapper.toString(null));
        assertEquals("", PAAgingReportTimeFilterMapper.toString(language, null));
    }

    @Test
    void anUnknownCodeIsRefused() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> PAAgingReportTimeFilterMapper.toAgingReportTimeFilter(6));
        assertTrue(e.getMessage().contains("6"));
    }
}
