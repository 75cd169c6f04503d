/*
 * Converts accounting terms of payment from domain objects into transfer structs. toIDL copies the
 * header fields and then switches on the term type. Each type fills exactly one branch of the
 * optPaymentCondition union through one of four private fill helpers, and the chain helper reuses
 * the single-condition helper for each entry. Every day and month integer passes through convert,
 * which maps Integer.MIN_VALUE to an empty string. The class is stateless, so calls can come in
 * any order.
 */
package com.dravodor.transfer.servantimpl.accounting.termsofpayment;

import com.dravodor.accounting.domain.termsofpayment.IBasePaymentCondition;
import com.dravodor.accounting.domain.termsofpayment.IChainPaymentCondition;
import com.dravodor.accounting.domain.termsofpayment.IDueDays;
import com.dravodor.accounting.domain.termsofpayment.IInstalmentPaymentCondition;
import com.dravodor.accounting.domain.termsofpayment.IPaymentCondition;
import com.dravodor.accounting.domain.termsofpayment.ISettlementDiscount;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.transfer.termsofpayment.ChainsConditionStruct;
import com.dravodor.accounting.transfer.termsofpayment.InstalmentByAmountConditionStruct;
import com.dravodor.accounting.transfer.termsofpayment.InstalmentConditionStruct;
import com.dravodor.accounting.transfer.termsofpayment.PaymentConditionStruct;
import com.dravodor.accounting.transfer.termsofpayment.TermsOfPaymentStruct;
import com.dravodor.accounting.transfer.termsofpayment.TermsOfPaymentStructPackage.optPaymentCondition;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.base.TransferHelper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.PaymentTypeMapper;

public class TermsOfPaymentMapper {

	/**
	 * Copies code, import code, stop flag, ultimo flag, note and the localized descriptions first,
	 * then fills the payment condition union according to the term's type.
	 */
	public static TermsOfPaymentStruct toIDL(ITermOfPayment term) {
		TermsOfPaymentStruct result = new TermsOfPaymentStruct();
		result.code = StringMapper.toString(term.getCode());
		result.importCode = StringMapper.toString(term.getImportCode());
		result.stop = term.getStop();
		result.useUltimo = term.getUseUltimo();
		result.note = StringMapper.toString(term.getNote());
		result.descriptions = TransferHelper.toStruct(term.getDescriptions().getLocalizedStrings());
		switch (term.getType()) {
			case STANDARD:
				PaymentConditionStruct single = fillSingleCondition(term.getStandardPaymentCondition());
				// Each case builds a fresh union and sets one branch only. A type that matches
				// none of the four cases reaches the default branch and throws, so no struct is
				// returned without a condition.
				result.paymentConditionType = new optPaymentCondition();
				result.paymentConditionType.singleCondition(single);
				break;
			case CHAIN:
				ChainsConditionStruct[] chain = fillValidCondition(term.getChainPaymentConditions());
				result.paymentConditionType = new optPaymentCondition();
				result.paymentConditionType.chainsCondition(chain);
				break;
			case INSTALLMENT:
				InstalmentConditionStruct[] instalment = fillInstalmentCondition(term.getInstalmentPaymentConditions());
				result.paymentConditionType = new optPaymentCondition();
				result.paymentConditionType.instalmentCondition(instalment);
				break;
			case INSTALLMENT_BY_AMOUNT:
				InstalmentByAmountConditionStruct instalmentByAmount =
						fillInstalmentByAmountCondition(term.getInstalmentByAmountPaymentCondition());
				result.paymentConditionType = new optPaymentCondition();
				result.paymentConditionType.instalmentByAmountCondition(instalmentByAmount);
				break;
			default:
				throw ExceptionMapper.makeApplicationException("invalid type!");
		}
		return result;
	}

	/**
	 * Maps each term through the single-term toIDL and keeps the input order, so result[i] always
	 * belongs to terms[i]; an empty input returns a new empty array.
	 */
	public static TermsOfPaymentStruct[] toIDL(ITermOfPayment[] terms) {
		if (terms.length == 0)
			return new TermsOfPaymentStruct[0];
		TermsOfPaymentStruct[] result = new TermsOfPaymentStruct[terms.length];
		for (int i = 0; i < terms.length; i++)
			result[i] = toIDL(terms[i]);
		return result;
	}

	/**
	 * Fills due days, month, payment type and up to three settlement discounts.
	 * getPaymentDueDays() must be non-null here because it is dereferenced without a check,
	 * whereas the instalment helpers below allow it to be null.
	 */
	private static PaymentConditionStruct fillSingleCondition(IPaymentCondition condition) {
		PaymentConditionStruct result = new PaymentConditionStruct();
		IDueDays dueDays = condition.getPaymentDueDays();
		result.paymentDueDays = convert(dueDays.getDueDays());
		result.paymentDueMonth = convert(dueDays.getMonth());
		result.paymentType = PaymentTypeMapper.toPaymentType(condition.getModeOfPayment());
		ISettlementDiscount disc1 = condition.getSettlementDiscount1();
		ISettlementDiscount disc2 = condition.getSettlementDiscount2();
		ISettlementDiscount disc3 = condition.getSettlementDiscount3();
		// A null discount leaves all three of its struct fields untouched. When a discount exists,
		// its percent is always written, while its due days and month are written only when its
		// own due days object is non-null.
		if (disc1 != null) {
			result.discount1Percent = BigDecimalMapper.toString(disc1.getPercent());
			if (disc1.getDueDays() != null) {
				result.discount1DueDays = convert(disc1.getDueDays().getDueDays());
				result.discount1Month = convert(disc1.getDueDays().getMonth());
			}
		}
		if (disc2 != null) {
			result.discount2Percent = BigDecimalMapper.toString(disc2.getPercent());
			if (disc2.getDueDays() != null) {
				result.discount2DueDays = convert(disc2.getDueDays().getDueDays());
				result.discount2Month = convert(disc2.getDueDays().getMonth());
			}
		}
		if (disc3 != null) {
			result.discount3Percent = BigDecimalMapper.toString(disc3.getPercent());
			if (disc3.getDueDays() != null) {
				result.discount3DueDays = convert(disc3.getDueDays().getDueDays());
				result.discount3Month = convert(disc3.getDueDays().getMonth());
			}
		}
		return result;
	}

	/**
	 * Produces one chain struct per condition, in input order. Each entry's inner condition goes
	 * through fillSingleCondition, so that helper's non-null due-days precondition applies to
	 * every entry.
	 */
	private static ChainsConditionStruct[] fillValidCondition (IChainPaymentCondition[] conditions){
		ChainsConditionStruct[] result = new ChainsConditionStruct[conditions.length];
		for (int i = 0; i < conditions.length; i++) {
			result[i] = new ChainsConditionStruct();
			result[i].paymentCondition = fillSingleCondition(conditions[i].getPaymentCondition());
			result[i].validFromDayOfMonth = convert(conditions[i].getValidFromDayOfMonth());
		}
		return result;
	}

	/**
	 * Builds one struct per instalment. Due days and month are optional here and stay unset when
	 * absent, while percent and payment type are always mapped.
	 */
	private static InstalmentConditionStruct[] fillInstalmentCondition(
			IInstalmentPaymentCondition[] conditions) {
		InstalmentConditionStruct[] result = new InstalmentConditionStruct[conditions.length];
		for (int i = 0; i < conditions.length; i++) {
			result[i] = new InstalmentConditionStruct();
			IDueDays dueDays = conditions[i].getPaymentDueDays();
			if (dueDays != null) {
				result[i].paymentDueDays = convert(dueDays.getDueDays());
				result[i].paymentDueMonth = convert(dueDays.getMonth());
			}
			// The domain percentage of the invoice amount is written as BigDecimal text into the
			// gross-amount percentage field.
			result[i].percentageOfInvoicesGrossAmount =
					BigDecimalMapper.toString(conditions[i].getPercentageOfInvoicesAmount());
			result[i].paymentType = PaymentTypeMapper.toPaymentType(conditions[i].getModeOfPayment());
		}
		return result;
	}

	/**
	 * Carries only due days, month and payment type; no amount or percent is copied from the
	 * condition.
	 */
	private static InstalmentByAmountConditionStruct fillInstalmentByAmountCondition(
			IBasePaymentCondition condition) {
		InstalmentByAmountConditionStruct result = new InstalmentByAmountConditionStruct();
		IDueDays dueDays = condition.getPaymentDueDays();
		if (dueDays != null) {
			result.paymentDueDays = convert(dueDays.getDueDays());
			result.paymentDueMonth = convert(dueDays.getMonth());
		}
		result.paymentType = PaymentTypeMapper.toPaymentType(condition.getModeOfPayment());
		return result;
	}

	/**
	 * Integer.MIN_VALUE becomes an empty string, and any other value becomes its decimal text; for
	 * example, 30 gives "30" and -1 gives "-1".
	 */
	private static String convert(int value) {
		return value == Integer.MIN_VALUE ? "" : Integer.toString(value);
	}
}
