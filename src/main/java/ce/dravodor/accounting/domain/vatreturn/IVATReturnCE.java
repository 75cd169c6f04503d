/*
 * Extends IVATReturn with the period, entries, correction, consolidation and per-country data of a
 * VAT return. VATReturnCEMapper reads it to build the transfer struct. It fills the entry lists
 * only on request and consults the sales reduction only for CH companies. It sends either the
 * Italian or the Polish additional data, preferring the Italian when both are present.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.vatreturn.VATReturnCEReportFrequencyEnum;

import com.dravodor.accounting.domain.vatreturn.IVATReturn;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.company.Jurisdiction;
import com.dravodor.serverbase.basictypes.SimplePeriod;

import java.math.BigDecimal;
import java.util.List;

public interface IVATReturnCE extends IVATReturn {

	public IVATReturnCEEntry[] getEntries();

	public SimplePeriod getPeriodDates();

	public int getCorrectionNumber();

	public boolean getIsCorrection();

	public void setPeriodDates(SimplePeriod period);

	public void setReportFrequency(VATReturnCEReportFrequencyEnum reportFrequency);

	public void setYearPeriod(int yearPeriod);

	public int getCalendarYear();

	public int getYearPeriod();

	public VATReturnCEReportFrequencyEnum getReportFrequency();

	public ConsolidatedData[] getConsolidatedData();

	public String getTaxPeriodForNote() throws BusinessDomainException;

	SimplePeriod getValidPeriod();

	BigDecimal getReportedAmount();

	void setEntries(List<IVATReturnCEEntry> entries);

	public boolean getIsConsolidated();

	public boolean getIsAvoidance();

	public boolean getIsCharging();

	public String getCooperator();

	String getRepaymentNote();

	public boolean getSendInvoiceCopies();

	public boolean getIsAnnual();

	public String getCalendarYearAsString();

	public String getTaxPeriod();

	/**
	 * VATReturnCEMapper calls this before hasSalesReduction, so the flag is evaluated before it is
	 * read.
	 */
	public void setSalesReduction();

	public boolean hasSalesReduction();

	BigDecimal getInputTaxTotal();

	/**
	 * The mapper sorts the returned array in place by tax assignment sort number.
	 */
	public IVATReturnCEEntry[] getSingleEntries();

	public boolean getIsAdditionalInfo();

	AdditionalVATReturnDataIT getAdditionalVATReturnDataIT();

	BigDecimal getOutputTaxTotal();

	Jurisdiction getJurisdiction();

	void addTax(BigDecimal tax);

	void addOutputTaxVariance(BigDecimal outputTaxVariance);

	void subtractTax(BigDecimal inputTax);

	void addInputTaxVariance(BigDecimal inputTaxVariance);

	public IAdditionalVATReturnDataPL getAdditionalVATReturnDataPL();

	boolean isVarianceLimitExceeded();

}
