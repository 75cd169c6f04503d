/*
 * Converts VAT returns between the domain objects and the transfer structs in both directions.
 * toIdl reads an IVATReturnCE, optionally fills its entries and wraps whichever additional data is
 * present in one optional Italian struct. fillVATReturnCE writes the editable report fields from a
 * struct back onto a VATReturnCE and uses the company jurisdiction to decide whether that optional
 * struct holds Italian or Polish data. The Polish values reuse Italian struct fields, so the
 * Polish toIdl and toAdditionalVATReturnDataPL must keep the same field pairing.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.vatreturn.AdditionalVATReturnDataITStruct;
import ce.dravodor.accounting.vatreturn.VATReturnCEEntryStruct;
import ce.dravodor.accounting.vatreturn.VATReturnCEStruct;
import ce.dravodor.accounting.vatreturn.optAdditionalVATReturnDataIT;
import ce.dravodor.accounting.vatreturn.optConsolidatedDataStruct;

import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.AmountMapper;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Arrays;

public class VATReturnCEMapper {

	/**
	 * With fillEntries false both entry arrays are empty rather than null. For CH companies the
	 * plain entry mapping is built first and is replaced by toIdlCH only when the return has
	 * entries and a sales reduction.
	 */
	public static VATReturnCEStruct toIdl(IVATReturnCE bo, boolean fillEntries) throws BusinessDomainException {
		VATReturnCEStruct result = new VATReturnCEStruct();
		result.oidTs = ObjectMapper.toIdl(bo);
		result.isCorrection = bo.getIsCorrection();
		result.isClosed = bo.getIsClosed();
		result.reportData = VATReturnCEDataMapper.toIdl(bo);
		result.amount = AmountMapper.toIdl(bo.getReportedAmount());
		result.isVarianceLimitExceeded = bo.isVarianceLimitExceeded();
		result.oidFinancialYear = PersistentObjectUtils.getObjectidForIDLMapper(bo.getFinancialYearForClosingTaxAccounts());
		result.transactionDate = DateMapper.toString(bo.getTransactionDateForClosingTaxAccounts());
		result.hasAdditionalVATReturnDataIT = toOptAdditionalVATReturnDataIT(bo);
		result.isConsolidated = bo.getIsConsolidated();
		result.isAnnual = bo.getIsAnnual();
		if (fillEntries) {
			result.entries = VATReturnCEEntryMapper.toIdl(bo.getEntries());
			if (bo.getAccountingCompany().getJurisdictionType() == JurisdictionType.CH) {
				// The sales reduction has to be determined before hasSalesReduction is asked.
				bo.setSalesReduction();
				if (bo.getEntries() != null && bo.getEntries().length != 0 && bo.hasSalesReduction()) {
					result.entries = VATReturnCEEntryMapper.toIdlCH(bo.getEntries());
				}
			}
			result.singleEntries = VATReturnCEEntryMapper.toIdl(getSingleEntries(bo));
		} else {
			result.entries = new VATReturnCEEntryStruct[0];
			result.singleEntries = new VATReturnCEEntryStruct[0];
		}
		return result;
	}

	/**
	 * Sorts the array the return hands out in place, ascending by tax assignment sort number; for
	 * example, sort numbers 30, 10, 20 come out as 10, 20, 30.
	 */
	private static IVATReturnCEEntry[] getSingleEntries(IVATReturnCE bo) {
		IVATReturnCEEntry[] singleEntries = bo.getSingleEntries();
		Arrays.sort(singleEntries, (a, b) -> a.getTaxAssignmentNumber().getSortNumber() - b.getTaxAssignmentNumber().getSortNumber());
		return singleEntries;
	}

	/**
	 * Italian data carries the return's own output and input tax totals alongside the stored
	 * values.
	 */
	private static AdditionalVATReturnDataITStruct toIdl(AdditionalVATReturnDataIT additionalDataIT, BigDecimal outputTaxTotal,
			BigDecimal inputTaxTotal) {
		AdditionalVATReturnDataITStruct struct = new AdditionalVATReturnDataITStruct();
		struct.accontoAnnuale = AmountMapper.toIdl(additionalDataIT.getAccontoAnnuale());
		struct.creditoPeriodoPrecedente = AmountMapper.toIdl(additionalDataIT.getCreditoPeriodoPrecedente());
		struct.rimborsoRichiesto = AmountMapper.toIdl(additionalDataIT.getRimborsoRichiesto());
		struct.ulterioreDebCred = AmountMapper.toIdl(additionalDataIT.getUlterioreDebCred());
		struct.ulterioreDebCredNote = StringMapper.toString(additionalDataIT.getUlterioreDebCredNote());
		struct.inputTaxTotal = AmountMapper.toIdl(inputTaxTotal);
		struct.outputTaxTotal = AmountMapper.toIdl(outputTaxTotal);
		return struct;
	}

	/**
	 * The constructor takes the previous period credit first, then the annual advance, the further
	 * debit/credit with its note, and the refund last, which is not the order toIdl writes the
	 * fields in.
	 */
	private static AdditionalVATReturnDataIT toAdditionalVATReturnDataIT(AdditionalVATReturnDataITStruct struct) {
		return new AdditionalVATReturnDataIT(AmountMapper.fromIdl(struct.creditoPeriodoPrecedente),
				AmountMapper.fromIdl(struct.accontoAnnuale), AmountMapper.fromIdl(struct.ulterioreDebCred), struct.ulterioreDebCredNote,
				AmountMapper.fromIdl(struct.rimborsoRichiesto));
	}

	// The Polish data travels in the Italian struct; its fields are reused for P39..P54
	private static AdditionalVATReturnDataITStruct toIdl(IAdditionalVATReturnDataPL additionalDataPL) {
		AdditionalVATReturnDataITStruct struct = new AdditionalVATReturnDataITStruct();
		struct.outputTaxTotal = AmountMapper.toIdl(additionalDataPL.getP39());
		struct.inputTaxTotal = AmountMapper.toIdl(additionalDataPL.getP49());
		struct.creditoPeriodoPrecedente = AmountMapper.toIdl(additionalDataPL.getP50());
		struct.accontoAnnuale = AmountMapper.toIdl(additionalDataPL.getP52());
		struct.ulterioreDebCred = AmountMapper.toIdl(additionalDataPL.getP54());
		struct.ulterioreDebCredNote = StringMapper.toString(additionalDataPL.getNote());
		// The Polish data has no value for the refund field, so it gets whatever AmountMapper
		// produces for null.
		struct.rimborsoRichiesto = AmountMapper.toIdl(null);

		return struct;
	}

	/**
	 * A null array yields an empty result, and each element is mapped with the same fillEntries
	 * flag.
	 */
	public static VATReturnCEStruct[] toIdl(IVATReturnCE[] bos, boolean fillEntries) throws BusinessDomainException {
		if (bos == null) {
			return new VATReturnCEStruct[0];
		}
		VATReturnCEStruct[] result = new VATReturnCEStruct[bos.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = toIdl(bos[i], fillEntries);
		}
		return result;
	}

	public static void fillVATReturnCE(VATReturnCE bo, VATReturnCEStruct struct) {
		bo.setCooperator(struct.reportData.cooperator);
		bo.setIsAvoidance(struct.reportData.isAvoidance);
		bo.setIsCharging(struct.reportData.isCharging);
		bo.setNote(struct.reportData.note);
		bo.setRepaymentNote(struct.reportData.repaymentnote);
		bo.setSendInvoiceCopies(struct.reportData.sendInvoiceCopies);
		bo.setTransactionDateForClosingTaxAccounts(DateMapper.toDate(struct.transactionDate));
		// When StringMapper reports the id as a null string, the financial year is cleared instead
		// of being looked up.
		if (StringMapper.isNullString(struct.oidFinancialYear)) {
			bo.setFinancialYearForClosingTaxAccounts(null);
		} else {
			bo.setFinancialYearForClosingTaxAccounts(FinancialYearPersistencyManager.getFinancialYear(struct.oidFinancialYear));
		}
		AdditionalVATReturnDataIT additionalDataIT = null;
		IAdditionalVATReturnDataPL additionalDataPL = null;
		// The single optional slot is read by jurisdiction: IT reads it as Italian data, PL reads
		// it as Polish data, and for any other jurisdiction it is ignored.
		if (struct.hasAdditionalVATReturnDataIT.discriminator()) {
			if (bo.getAccountingCompany().getJurisdictionType() == JurisdictionType.IT) {
				additionalDataIT = toAdditionalVATReturnDataIT(struct.hasAdditionalVATReturnDataIT.additionalVATReturnData());
			} else if (bo.getAccountingCompany().getJurisdictionType() == JurisdictionType.PL) {
				additionalDataPL = toAdditionalVATReturnDataPL(struct.hasAdditionalVATReturnDataIT.additionalVATReturnData());
			}
		}
		// Both setters run on every call, so the data of the other jurisdiction is reset to null,
		// and both are null when the slot is empty.
		bo.setAdditionalVATReturnDataIT(additionalDataIT);
		bo.setAdditionalVATReturnDataPL(additionalDataPL);
		bo.setIsConsolidated(struct.isConsolidated);
		bo.setConsolidatedData(toConsolidatedData(struct.reportData.hasConsolidatedData));
		bo.setIsAnnual(struct.isAnnual);
		bo.setIsAdditionalInfo(struct.reportData.isAdditionalInfo);
	}

	/**
	 * Reads back exactly the fields the Polish toIdl writes; the note is taken as it stands,
	 * without StringMapper.
	 */
	private static IAdditionalVATReturnDataPL toAdditionalVATReturnDataPL(AdditionalVATReturnDataITStruct struct) {
		IAdditionalVATReturnDataPL result = new AdditionalVATReturnDataPL();
		result.setP39(AmountMapper.fromIdl(struct.outputTaxTotal));
		result.setP49(AmountMapper.fromIdl(struct.inputTaxTotal));
		result.setP50(AmountMapper.fromIdl(struct.creditoPeriodoPrecedente));
		result.setP52(AmountMapper.fromIdl(struct.accontoAnnuale));
		result.setP54(AmountMapper.fromIdl(struct.ulterioreDebCred));
		result.setNote(struct.ulterioreDebCredNote);
		return result;
	}

	/**
	 * An absent option gives an empty array; otherwise each struct is resolved by its object id to
	 * a ConsolidatedData, keeping the order.
	 */
	private static ConsolidatedData[] toConsolidatedData(optConsolidatedDataStruct opt) {
		if (!opt.discriminator()) {
			return new ConsolidatedData[0];
		}
		ConsolidatedData[] result = new ConsolidatedData[opt.consolidatedData().length];
		for (int i = 0; i < opt.consolidatedData().length; i++) {
			result[i] = ConsolidatedData.getConsolidatedData(opt.consolidatedData()[i].oidTs.objectid);
		}
		return result;
	}

	/**
	 * Italian data is chosen when both are set, and the Polish values are then not sent; with
	 * neither, the option is put into its default branch.
	 */
	private static optAdditionalVATReturnDataIT toOptAdditionalVATReturnDataIT(IVATReturnCE bo) {
		optAdditionalVATReturnDataIT opt = new optAdditionalVATReturnDataIT();
		if (bo.getAdditionalVATReturnDataIT() != null) {
			opt.additionalVATReturnData(toIdl(bo.getAdditionalVATReturnDataIT(), bo.getOutputTaxTotal(), bo.getInputTaxTotal()));
		} else if (bo.getAdditionalVATReturnDataPL() != null) {
			opt.additionalVATReturnData(toIdl(bo.getAdditionalVATReturnDataPL()));
		} else {
			opt.__default();
		}
		return opt;
	}

}
