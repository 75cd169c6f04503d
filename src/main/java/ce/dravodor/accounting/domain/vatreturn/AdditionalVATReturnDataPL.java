/*
 * Holds the Polish additional VAT return figures P39, P49, P50, P52, P54 and a note as plain
 * mutable state with no validation, so any value may be null. VATReturnCEMapper fills it field by
 * field from the shared Italian struct and reads it back through the interface getters.
 */
package ce.dravodor.accounting.domain.vatreturn;

import java.math.BigDecimal;

public class AdditionalVATReturnDataPL implements IAdditionalVATReturnDataPL {

	private BigDecimal p39;
	private BigDecimal p49;
	private BigDecimal p50;
	private BigDecimal p52;
	private BigDecimal p54;
	private String note;

	@Override
	public BigDecimal getP39() {
		return p39;
	}

	@Override
	public void setP39(BigDecimal p39) {
		this.p39 = p39;
	}

	@Override
	public BigDecimal getP49() {
		return p49;
	}

	@Override
	public void setP49(BigDecimal p49) {
		this.p49 = p49;
	}

	@Override
	public BigDecimal getP50() {
		return p50;
	}

	@Override
	public void setP50(BigDecimal p50) {
		this.p50 = p50;
	}

	@Override
	public BigDecimal getP52() {
		return p52;
	}

	@Override
	public void setP52(BigDecimal p52) {
		this.p52 = p52;
	}

	@Override
	public BigDecimal getP54() {
		return p54;
	}

	@Override
	public void setP54(BigDecimal p54) {
		this.p54 = p54;
	}

	@Override
	public String getNote() {
		return note;
	}

	@Override
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Replaces all six values at once, so an argument passed as null clears that field rather than
	 * keeping its old value.
	 */
	@Override
	public void setData(BigDecimal p39, BigDecimal p49, BigDecimal p50, BigDecimal p52, BigDecimal p54, String note) {
		this.p39 = p39;
		this.p49 = p49;
		this.p50 = p50;
		this.p52 = p52;
		this.p54 = p54;
		this.note = note;
	}
}
