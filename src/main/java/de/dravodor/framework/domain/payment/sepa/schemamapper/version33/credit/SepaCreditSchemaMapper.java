package de.dravodor.framework.domain.payment.sepa.schemamapper.version33.credit;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.serverbase.mapper.StringMapper;

import de.daltarel.version33.credit.AccountIdentificationSEPA;
import de.daltarel.version33.credit.ActiveOrHistoricCurrencyAndAmountSEPA;
import de.daltarel.version33.credit.ActiveOrHistoricCurrencyCodeEUR;
import de.daltarel.version33.credit.AmountTypeSEPA;
import de.daltarel.version33.credit.BranchAndFinancialInstitutionIdentificationSEPA1;
import de.daltarel.version33.credit.BranchAndFinancialInstitutionIdentificationSEPA3;
import de.daltarel.version33.credit.CashAccountSEPA1;
import de.daltarel.version33.credit.CashAccountSEPA2;
import de.daltarel.version33.credit.CategoryPurposeSEPA;
import de.daltarel.version33.credit.ChargeBearerTypeSEPACode;
import de.daltarel.version33.credit.CreditTransferTransactionInformationSCT;
import de.daltarel.version33.credit.CustomerCreditTransferInitiationV03;
import de.daltarel.version33.credit.FinancialInstitutionIdentificationSEPA1;
import de.daltarel.version33.credit.FinancialInstitutionIdentificationSEPA3;
import de.daltarel.version33.credit.GenericOrganisationIdentification1;
import de.daltarel.version33.credit.GroupHeaderSCT;
import de.daltarel.version33.credit.OrganisationIdentificationSEPAChoice;
import de.daltarel.version33.credit.OthrIdentification;
import de.daltarel.version33.credit.OthrIdentificationCode;
import de.daltarel.version33.credit.PartyIdentificationSEPA1;
import de.daltarel.version33.credit.PartyIdentificationSEPA2;
import de.daltarel.version33.credit.PartySEPAChoice;
import de.daltarel.version33.credit.PaymentIdentificationSEPA;
import de.daltarel.version33.credit.PaymentInstructionInformationSCT;
import de.daltarel.version33.credit.PaymentMethodSCTCode;
import de.daltarel.version33.credit.PaymentTypeInformationSCT1;
import de.daltarel.version33.credit.PurposeSEPA;
import de.daltarel.version33.credit.RemittanceInformationSEPA1Choice;
import de.daltarel.version33.credit.ServiceLevel;

import java.math.BigDecimal;

/**
 * Maps {@link SepaData} into objects of the SEPA schemas.
 */
public class SepaCreditSchemaMapper {

    /**
     * Maps {@link SepaData} into an instance of
     * {@link CustomerCreditTransferInitiationV03}.
     * 
     * @param sepaData Data to convert.
     * @return Object ready to be converted to XML
     */
	public CustomerCreditTransferInitiationV03 toSchema(SepaData sepaData) {
        final CustomerCreditTransferInitiationV03 noun = new CustomerCreditTransferInitiationV03();
        noun.setGrpHdr(mapHeader(sepaData.getHeader()));
        // Emits one PmtInf per PaymentInfoData, in list order. An empty list gives a header with
        // no payment blocks.
        for (PaymentInfoData element : sepaData.getPaymentInfos()) {
        	noun.getPmtInf().add(mapPaymentInformation(element));
        }
        return noun;
	}

    /**
     * Maps {@link PaymentInfoData} into an instance of
     * {@link PaymentInstructionInformationSCT}.
     * 
     * @param data Data to convert
     * @return Final object.
     */
	private PaymentInstructionInformationSCT mapPaymentInformation(
			PaymentInfoData data) {
		final PaymentInstructionInformationSCT result = new PaymentInstructionInformationSCT();
		result.setPmtInfId(data.getPaymentInfoID());
		// Payment method, batch booking, charge bearer and service level are fixed for every
		// block. None of them come from the input data.
		result.setPmtMtd(PaymentMethodSCTCode.TRF);
		result.setPmtTpInf(mapPaymentTypeInformation(data));
		// The execution date is reduced to a date without time, while the header creation time at
		// 305 keeps the full date-time.
		result.setReqdExctnDt(new DateAdapter().getCalendarInYYYYMMDD(data.getRequestedExecutionDate()));
		result.setBtchBookg(true);
		// Copied from the data, for example 3 becomes "3". It is not recounted from getPayments(),
		// and CtrlSum is copied the same way.
		result.setNbOfTxs(Integer.toString(data.getNumberOfTransactions()));
		result.setCtrlSum(data.getControlSum());
		result.setChrgBr(ChargeBearerTypeSEPACode.SLEV);
		// A null PartyData leaves Dbtr unset rather than failing here.
		final PartyIdentificationSEPA2 debtor = getPartyIdentificationSEPA2(data.getPartyData());
		result.setDbtr(debtor);
		result.setDbtrAcct(mapCashAccountSEPA1(data.getCompanyIban()));
		// The debtor agent is always emitted. With no BIC it carries Othr/Id NOTPROVIDED instead,
		// unlike the creditor agent at 174, which is then left out.
		result.setDbtrAgt(mapFinancialInstitution3(data.getCompanyBic()));
		
		for (PaymentData tx : data.getPayments()) {
			result.getCdtTrfTxInf().add(mapTxInfo(tx));
		}
		
		return result;
	}

    /**
     * Maps {@link PaymentData} into an instance of
     * {@link CreditTransferTransactionInformationSCT}.
     * 
     * @param txFrom Data to convert
     * @return Final object.
     */
	private CreditTransferTransactionInformationSCT mapTxInfo(PaymentData txFrom) {
		final CreditTransferTransactionInformationSCT tx = 
				new CreditTransferTransactionInformationSCT();
		final PaymentIdentificationSEPA pi = new PaymentIdentificationSEPA();		
		pi.setEndToEndId(txFrom.getPaymentEndToEndID());
		tx.setPmtId(pi); 		
		// The currency is checked here. An unknown code fails during mapping, before any XML is
		// written.
		tx.setAmt(toAmountTypeSEPA(txFrom.getAmount(), txFrom.getCurrencyCode()));
		// CdtrAgt is set only when a BIC is given. Otherwise the element is absent from the
		// transaction.
		if (!StringMapper.isNullString(txFrom.getBic())) {
			tx.setCdtrAgt(mapFinancialInstitution1(txFrom.getBic()));
		}
		final PartyIdentificationSEPA2 creditor = getPartyIdentificationSEPA2(txFrom.getPartyData());
		tx.setCdtr(creditor);
		tx.setCdtrAcct(mapCashAccountSEPA2(txFrom.getIban()));
		
		// Purpose, ultimate creditor and remittance information are each optional. They are set
		// only when their source string is non-empty per StringMapper.isNullString.
		if (!StringMapper.isNullString(txFrom.getPurpose())) {
			final PurposeSEPA purposeSEPA = new PurposeSEPA();
			purposeSEPA.setCd(txFrom.getPurpose());
			tx.setPurp(purposeSEPA);
		}
		
		if (!StringMapper.isNullString(txFrom.getDeviatingOwner())) {
			final PartyIdentificationSEPA1 deviatingOwner = new PartyIdentificationSEPA1();
			deviatingOwner.setNm(txFrom.getDeviatingOwner());
			// The deviating owner is written as the ultimate creditor, by name only.
			tx.setUltmtCdtr(deviatingOwner);
		}
		
		if (!StringMapper.isNullString(txFrom.getUnstructuredRemittanceInfoID())) {
			final RemittanceInformationSEPA1Choice ri 
				= new RemittanceInformationSEPA1Choice();
			// Only unstructured remittance text is produced. No structured reference is ever set.
			ri.setUstrd(txFrom.getUnstructuredRemittanceInfoID());
			tx.setRmtInf(ri);						
		}
		
		return tx;
	}

    /**
     * Maps a string IBAN into an instance of
     * {@link CashAccountSEPA2}.
     * 
     * @param iban Data to convert
     * @return Final object.
     */
	private CashAccountSEPA2 mapCashAccountSEPA2(String iban) {
		final CashAccountSEPA2 account = new CashAccountSEPA2();
		final AccountIdentificationSEPA id = new AccountIdentificationSEPA();
		id.setIBAN(iban);
		account.setId(id);
		return account;
	}

    /**
     * Maps a string BIC into an instance of
     * {@link BranchAndFinancialInstitutionIdentificationSEPA1}.
     * 
     * @param bic Data to convert
     * @return Final object.
     */
	private BranchAndFinancialInstitutionIdentificationSEPA1 mapFinancialInstitution1(
			String bic) {
		final BranchAndFinancialInstitutionIdentificationSEPA1 inst = 
				new BranchAndFinancialInstitutionIdentificationSEPA1();
		final FinancialInstitutionIdentificationSEPA1 instID = 
				new FinancialInstitutionIdentificationSEPA1();
		instID.setBIC(bic);
		inst.setFinInstnId(instID);
		return inst;
	}

    /**
     * Maps a string BIC into an instance of
     * {@link BranchAndFinancialInstitutionIdentificationSEPA3}.
     * 
     * @param bic Data to convert
     * @return Final object.
     */
	private BranchAndFinancialInstitutionIdentificationSEPA3 mapFinancialInstitution3(String bic) {
		final BranchAndFinancialInstitutionIdentificationSEPA3 inst = 
				new BranchAndFinancialInstitutionIdentificationSEPA3();
		final FinancialInstitutionIdentificationSEPA3 instID = 
				new FinancialInstitutionIdentificationSEPA3();
		// An empty or null BIC is replaced by the NOTPROVIDED code rather than being written as an
		// empty BIC.
		if (StringMapper.isNullString(bic)) {
			final OthrIdentification otherId = new OthrIdentification();
			otherId.setId(OthrIdentificationCode.NOTPROVIDED);
			instID.setOthr(otherId);
		}
		else {
			instID.setBIC(bic);
		}
		inst.setFinInstnId(instID);
		return inst;
	}

    /**
     * Maps a string IBAN into an instance of
     * {@link CashAccountSEPA1}.
     * 
     * @param iban Data to convert
     * @return Final object.
     */
	private CashAccountSEPA1 mapCashAccountSEPA1(String iban) {
		final CashAccountSEPA1 account = new CashAccountSEPA1();
		final AccountIdentificationSEPA id = new AccountIdentificationSEPA();
		id.setIBAN(iban);
		account.setId(id);
		return account;
	}

    /**
     * Maps {@link PaymentInfoData} into an instance of
     * {@link PaymentTypeInformationSCT1}.
     * 
     * @param data Data to convert
     * @return Final object.
     */
	private PaymentTypeInformationSCT1 mapPaymentTypeInformation(
			PaymentInfoData data) {
		final PaymentTypeInformationSCT1 result = new PaymentTypeInformationSCT1();
		final ServiceLevel level = new ServiceLevel();
		// Fixed service level code. The category purpose below is optional and copied unchanged.
		level.setCd("SEPA");
		result.setSvcLvl(level);
		if (!StringMapper.isNullString(data.getCategoryPurpose())) {
			final CategoryPurposeSEPA categoryPurposeSepa = new CategoryPurposeSEPA();
			categoryPurposeSepa.setCd(data.getCategoryPurpose());
			result.setCtgyPurp(categoryPurposeSepa);
		}
		return result;
	}

    /**
     * Maps {@link SepaHeaderData} into an instance of
     * {@link GroupHeaderSCT}.
     * 
     * @param header Data to convert
     * @return Final object.
     */
	private GroupHeaderSCT mapHeader(SepaHeaderData header) {
        final GroupHeaderSCT result = new GroupHeaderSCT();
        result.setCreDtTm(new DateAdapter().getCalendar(header.getCreationDateTime()));
        // The initiating party may come back null when the header has no party data.
        result.setInitgPty(getPartyIdentificationSEPA1(header.getInitiatingParty()));
        result.setMsgId(header.getMessageID());
        result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
        result.setCtrlSum(header.getControlSum());
		return result;
	}

    /**
     * Maps a {@link PartyData} into an instance of message
     * {@link PartyIdentificationSEPA1}.
     * 
     * @param data Data to convert
     * @return Final object.
     */
	private PartyIdentificationSEPA1 getPartyIdentificationSEPA1(PartyData data) {
		// Returns null so the calling setter leaves the party element unset.
		if (data == null) {
			return null;
		}
		final PartyIdentificationSEPA1 result = new PartyIdentificationSEPA1();
		result.setNm(data.getName());
		
		// The sender ID becomes OrgId/Othr/Id. Without it, the party carries only a name.
		if (!StringMapper.isNullString(data.getSenderId())) {
			final PartySEPAChoice id = new PartySEPAChoice();
			final OrganisationIdentificationSEPAChoice orgId = 
					new OrganisationIdentificationSEPAChoice();
			final GenericOrganisationIdentification1 othr = new GenericOrganisationIdentification1();
			othr.setId(data.getSenderId());
			orgId.setOthr(othr);
			id.setOrgId(orgId);
			result.setId(id);
		}
		
		return result;
	}

    /**
     * Maps a {@link PartyData} into an instance of message
     * {@link PartyIdentificationSEPA2}.
     * 
     * @param data Data to convert
     * @return Final object.
     */
	private PartyIdentificationSEPA2 getPartyIdentificationSEPA2(PartyData data) {
		if (data == null) {
			return null;
		}
		// This variant carries the name only. Any sender ID in the data is ignored for debtor and
		// creditor.
		final PartyIdentificationSEPA2 result = new PartyIdentificationSEPA2();
		result.setNm(data.getName());
		return result;
	}

    /**
     * Sets the amount to be paid in the payment.
     * 
     * @param amount Amount to pay.
     * @param currencyCode ISO code for the currency in which the amount is 
     * paid.
     * @return {@link AmountTypeSEPA} with the specified data.
     */
	private AmountTypeSEPA toAmountTypeSEPA(
            BigDecimal amount, String currencyCode) {
    	final AmountTypeSEPA result = new AmountTypeSEPA();
        result.setInstdAmt(toActiveOrHistoricAmountType(amount, currencyCode));
        return result;
    }

    /**
     * Sets the amount to be paid in the payment.
     * 
     * @param amount Amount to pay.
     * @param currencyCode ISO code for the currency in which the amount is 
     * paid.
     * @return {@link ActiveOrHistoricCurrencyAndAmountSEPA} with the specified 
     * data.
     */
	private ActiveOrHistoricCurrencyAndAmountSEPA toActiveOrHistoricAmountType(
			BigDecimal amount, String currencyCode) {
    	final ActiveOrHistoricCurrencyAndAmountSEPA result = 
    			new ActiveOrHistoricCurrencyAndAmountSEPA();
    	// The generated enum accepts only the codes it declares. fromValue throws
    	// IllegalArgumentException for any other code.
    	result.setCcy(ActiveOrHistoricCurrencyCodeEUR.fromValue(currencyCode));
    	// The amount is passed unchanged, with no rounding or scale change. For example, 12.5 is
    	// written as 12.5.
    	result.setValue(amount);
    	return result;
    }
	
}
