package com.dravodor.base.types.date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.Date;
import org.junit.jupiter.api.Test;

class DateHelperTest {

    private static Date d(String s) {
        return DateMapper.toDate(s);
    }

    @Test
    void comparesByDayIgnoringTheTime() {
        Date noon = new Date(d("2024-03-01").getTime() + 12 * 3600 * 1000);
        assertTrue(DateHelper.equal(noon, d("2024-03-01")));
        assertTrue(DateHelper.between(noon, d("2024-02-01"), d("2024-03-01")));
        assertFalse(DateHelper.after(noon, d("2024-03-01")));
        assertEquals(29, DateHelper.compareDate(d("2024-03-01"), d("2024-02-01")));
        assertTrue(DateHelper.equal(null, null));
    }

    @Test
    void calendarStepsAndZeroBasedMonths() {
        assertEquals("2024-02-29", DateMapper.toString(DateHelper.yesterday(d("2024-03-01"))));
        assertEquals("2024-02-29", DateMapper.toString(DateHelper.getLastDayOfMonth(d("2024-02-10"))));
        assertEquals("2024-12-31", DateMapper.toString(DateHelper.getLastDayOfYear(d("2024-02-10"))));
        assertEquals(1, DateHelper.getMonth(d("2024-02-10")));
        VDate lapse = new VDate(d("2021-01-31")).addMonths(37);
        assertEquals("2024-02-29", DateMapper.toString(lapse.getDate()));
        assertEquals(1, lapse.getMonth());
    }
}
