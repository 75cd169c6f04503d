package ce.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.financesetup.BaseDateForConsiderationType;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Date;

/**
 * The date range of the entries a VAT return takes: its tax period on the column of the date
 * that decides; where the period ends the company's financial year and that year has closing
 * periods after its last day, the range runs to the end of them.
 */
public class VATReturnCEDateManager {

    private final String mColumnName;
    private final VATReturnCE mVATReturn;

    public VATReturnCEDateManager(String columnName, BaseDateForConsiderationType reportDate, VATReturnCE vatReturn,
            boolean isActTaxation) {
        mColumnName = columnName;
        mVATReturn = vatReturn;
    }

    public Criterion getFilter() {
        Date from = mVATReturn.getPeriodDates().getValidFrom();
        Date until = mVATReturn.getPeriodDates().getValidUntil();
        FinancialYear year = VATReturnCEHelper.getFinancialYearForDate(mVATReturn.getAccountingCompany(), until);
        Date yearEndDate = VATReturnCEHelper.getYearEndDate(until, year);
        if (yearEndDate != null) {
            until = yearEndDate;
        }
        return Restrictions.conjunction(Restrictions.ge(mColumnName, DateMapper.toString(from)),
                Restrictions.le(mColumnName, DateMapper.toString(until)));
    }
}
