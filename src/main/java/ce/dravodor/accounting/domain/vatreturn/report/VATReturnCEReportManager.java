package ce.dravodor.accounting.domain.vatreturn.report;

import ce.dravodor.accounting.domain.vatreturn.IVATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEHelper;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.taxcode.TaxCodeManager;
import com.dravodor.accounting.persistency.nominaltransact.INominaltransactDao;
import com.dravodor.accounting.persistency.nominaltransact.NominaltransactContainer;
import com.dravodor.accounting.persistency.taxreturnnlentry.ITaxreturnnlentryDao;
import com.dravodor.accounting.persistency.taxreturnnlentry.TaxreturnnlentryContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The printed data of a CE VAT return.
 */
public class VATReturnCEReportManager {

    private static final ITaxreturnnlentryDao dao = UtilitiesManager.getBean("taxreturnnlentryDao", ITaxreturnnlentryDao.class);

    private static final INominaltransactDao entryDao = UtilitiesManager.getBean("nlentrytransactDao", INominaltransactDao.class);

    private final IVATReturnCE mVATReturnCE;

    public VATReturnCEReportManager(IVATReturnCE vatReturnCE) {
        mVATReturnCE = vatReturnCE;
    }

    /** The tax period as "dd.MM.yyyy - dd.MM.yyyy". */
    public String getTaxReportPeriod() {
        return DateMapper.toDDMMYYYYPointSeparationString(mVATReturnCE.getPeriodDates().getValidFrom()) + " - "
                + DateMapper.toDDMMYYYYPointSeparationString(mVATReturnCE.getPeriodDates().getValidUntil());
    }

    /**
     * One report row, with its contra accounts, per journal row of the return and of the earlier
     * returns of its period, by transaction date and reference number.
     */
    public List<VATReturnCEContainer> getVATReturnCEContainers() throws BusinessDomainException {
        AccountingCompany company = mVATReturnCE.getAccountingCompany();
        ICurrency baseCurrency = company.getFinanceSetup().getBaseCurrency();
        TaxCodeManager taxCodeManager = new TaxCodeManager();
        List<VATReturnCEContainer> result = new ArrayList<>();
        for (TaxreturnnlentryContainer row : dao.getRows(new Order[] {Order.asc("transactiondate"),
            Order.asc("referencenumber")}, VATReturnCEHelper.getJournalReportInFilter(mVATReturnCE))) {
            VATReturnCEContainer container = new VATReturnCEContainer();
            container.makeVATReturnCEContainer(company, baseCurrency, (VATReturnCE) mVATReturnCE, row, taxCodeManager);
            container.calculateNlEntryData();
            result.add(container);
        }
        return result;
    }

    /**
     * One report row per nominal ledger entry of the return and of the earlier returns of its
     * period, in the language given, by transaction date and reference number.
     */
    public List<VATReturnCEContainerNL> getVATReturnCEContainersNL(Language reportLanguage) {
        TaxCodeManager taxCodeManager = new TaxCodeManager();
        List<VATReturnCEContainerNL> result = new ArrayList<>();
        for (NominaltransactContainer row : entryDao.getRows(new Order[] {Order.asc("transactiondate"),
            Order.asc("referencenumber"), Order.asc("entrytype")}, VATReturnCEHelper.getJournalReportInFilter(mVATReturnCE))) {
            result.add(new VATReturnCEContainerNL(row, mVATReturnCE, reportLanguage, taxCodeManager));
        }
        return result;
    }
}
