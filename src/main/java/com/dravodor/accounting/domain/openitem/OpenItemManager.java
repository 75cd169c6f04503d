/*
 * Works out what remains open of one open item at a key date, in base and in foreign currency. It
 * starts from the given original amounts and subtracts the base and foreign totals of every
 * allocation amount on the item whose allocation is dated on or before the key date, read through
 * a join of the two tables.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.persistency.allocationamount.AllocationamountContainer;
import com.dravodor.accounting.persistency.openitemalloc.OpenitemallocContainer;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

/**
 * Computes what is open of an open item at a date from its allocations (allocationamount_T with
 * the allocation's date in openitemalloc_T).
 */
public final class OpenItemManager {

    private OpenItemManager() {
    }

    /**
     * The original amounts less the amounts allocated to the item up to keyDate; an item whose
     * allocation was completed by keyDate has nothing open.
     */
    public static OpenAmounts getOpenAmountForDate(BigDecimal originalBaseAmount, BigDecimal originalAmount,
            BigDecimal originalAmountSecCur1, BigDecimal originalAmountSecCur2, BigDecimal originalAmountSecCur3,
            BigDecimal originalAmountSecCur4, String oidOpenItem, Date keyDate, Set<String> oidFinYears,
            Date completedAllocDate, SimplePeriod endPeriodsCurrentYear, SimplePeriod endPeriodsPreviousYear,
            Boolean includeDirectDebitAnticipated) {
        // A completion on or before the key date skips the query and yields zero for both amounts.
        if (completedAllocDate != null && DateHelper.beforeOrEqual(completedAllocDate, keyDate)) {
            return new OpenAmounts(BigDecimal.ZERO, BigDecimal.ZERO);
        }
        SelectGeneratorViewDescription[] views = {
                new SelectGeneratorViewDescription("allocationamount_T", "a", AllocationamountContainer.class),
                new SelectGeneratorViewDescription("openitemalloc_T", "o", OpenitemallocContainer.class) };
        // Each row pairs an allocation amount with its allocation; row[0] is the
        // allocationamount_T container because its view is listed first.
        Object[][] rows = new SelectGenerator(views, null, Restrictions.conjunction(
                Restrictions.eq("a.oidopenitem", oidOpenItem), Restrictions.eqProperty("a.oidallocation", "o.objectid"),
                Restrictions.le("o.allocationdate", keyDate)), null, false).select();
        // E.g. an original of 1000 with allocations of 300 and 200 up to the key date leaves 700,
        // then 500 open.
        BigDecimal openBase = originalBaseAmount;
        BigDecimal openForeign = originalAmount;
        for (Object[] row : rows) {
            AllocationamountContainer amount = (AllocationamountContainer) row[0];
            openBase = subtract(openBase, amount.basetotalamount);
            openForeign = subtract(openForeign, amount.foreigntotalamount);
        }
        return new OpenAmounts(openBase, openForeign);
    }

    /**
     * A missing original stays missing, and an allocation without a total changes nothing.
     */
    private static BigDecimal subtract(BigDecimal amount, BigDecimal allocated) {
        return amount == null || allocated == null ? amount : amount.subtract(allocated);
    }
}
