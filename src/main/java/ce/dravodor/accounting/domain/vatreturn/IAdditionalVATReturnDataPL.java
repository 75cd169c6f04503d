/*
 * Contract for the Polish additional VAT return values that IVATReturnCE exposes and that
 * VATReturnCEMapper copies to and from the transfer struct.
 */
package ce.dravodor.accounting.domain.vatreturn;

import java.math.BigDecimal;

public interface IAdditionalVATReturnDataPL {

	public BigDecimal getP39();

	public void setP39(BigDecimal p39);

	public BigDecimal getP49();

	public void setP49(BigDecimal p49);

	public BigDecimal getP50();

	public void setP50(BigDecimal p50);

	public BigDecimal getP52();

	public void setP52(BigDecimal p52);

	public BigDecimal getP54();

	public void setP54(BigDecimal p54);

	public String getNote();

	public void setNote(String note);

	/**
	 * Overwrites all six values in one call, taking them in the order they are declared above.
	 */
	void setData(BigDecimal p39, BigDecimal p49, BigDecimal p50, BigDecimal p52, BigDecimal p54, String note);

}
