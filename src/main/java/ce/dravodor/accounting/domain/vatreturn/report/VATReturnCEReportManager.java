package ce.dravodor.accounting.domain.vatreturn.report;

import ce.dravodor.accounting.domain.vatreturn.IVATReturnCE;

import com.dravodor.serverbase.mapper.DateMapper;

/**
 * The printed data of a CE VAT return.
 */
public class VATReturnCEReportManager {

    private final IVATReturnCE mVATReturnCE;

    public VATReturnCEReportManager(IVATReturnCE vatReturnCE) {
        mVATReturnCE = vatReturnCE;
    }

    /** The tax period as "dd.MM.yyyy - dd.MM.yyyy". */
    public String getTaxReportPeriod() {
        return DateMapper.toDDMMYYYYPointSeparationString(mVATReturnCE.getPeriodDates().getValidFrom()) + " - "
                + DateMapper.toDDMMYYYYPointSeparationString(mVATReturnCE.getPeriodDates().getValidUntil());
    }
}
