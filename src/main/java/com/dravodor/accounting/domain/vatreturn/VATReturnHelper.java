package com.dravodor.accounting.domain.vatreturn;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;

/**
 * The rules VAT returns of every country share; the country helpers extend it.
 */
public class VATReturnHelper {

    /**
     * The amount with the sign of the return: output tax counts credits positive, input tax
     * debits; null stays null.
     */
    public static BigDecimal setSignum(BigDecimal amount, boolean isOutputTax, boolean debit) {
        if (amount == null) {
            return null;
        }
        return isOutputTax == debit ? amount.negate() : amount;
    }

    /** The returns of the company for exactly that period up to that correction number. */
    public static Criterion getEarlierForCurrentPeriodFilter(String oidCompany, SimplePeriod period, int correctionNumber) {
        return Restrictions.conjunction(Restrictions.eq("oidcompany", oidCompany),
                Restrictions.eq("datefrom", DateMapper.toString(period.getValidFrom())),
                Restrictions.eq("dateto", DateMapper.toString(period.getValidUntil())),
                Restrictions.le("correctionnumber", correctionNumber));
    }
}
