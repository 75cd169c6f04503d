package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.vatreturn.VATReturnCEReportFrequencyEnum;

import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.mapper.DateMapper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * The tax period of a CE VAT return.
 */
public final class VATReturnCEManager {

    private VATReturnCEManager() {
    }

    /**
     * The month (year period 0 to 11) or quarter (1 to 4) of the calendar year, or the whole year;
     * for a period of its own, or a year period outside those ranges, the dates given (yyyy-MM-dd),
     * where both are given, else the whole year.
     */
    public static SimplePeriod getValidPeriod(int calendarYear, int yearPeriod, VATReturnCEReportFrequencyEnum frequency,
            String dateFrom, String dateUntil) {
        LocalDate from = LocalDate.of(calendarYear, 1, 1);
        LocalDate until = LocalDate.of(calendarYear, 12, 31);
        if (frequency == VATReturnCEReportFrequencyEnum.RFE_MONTHLY && yearPeriod >= 0 && yearPeriod < 12) {
            from = from.withMonth(yearPeriod + 1);
            until = from.withDayOfMonth(from.lengthOfMonth());
        } else if (frequency == VATReturnCEReportFrequencyEnum.RFE_QUARTERLY && yearPeriod >= 1 && yearPeriod <= 4) {
            from = from.withMonth(3 * yearPeriod - 2);
            until = from.plusMonths(3).minusDays(1);
        } else if (frequency != VATReturnCEReportFrequencyEnum.RFE_YEARLY && DateMapper.toDate(dateFrom) != null
                && DateMapper.toDate(dateUntil) != null) {
            return new SimplePeriod(DateMapper.toDate(dateFrom), DateMapper.toDate(dateUntil));
        }
        return new SimplePeriod(toDate(from), toDate(until));
    }

    private static Date toDate(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
