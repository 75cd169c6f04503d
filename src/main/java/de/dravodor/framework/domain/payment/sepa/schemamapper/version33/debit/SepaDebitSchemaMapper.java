/*
 * Builds the pain.008 direct-debit object tree from the application's SepaData. toSchema maps the
 * header into a group header and each PaymentInfoData into a payment instruction. Each instruction
 * in turn maps every PaymentData into a transaction entry carrying mandate, debtor, account and
 * optional remittance data. Some values are fixed rather than taken from the input: payment method
 * DD, charge bearer SLEV, service level code SEPA and amendment indicator false. The class keeps
 * no fields, and every call creates fresh schema objects; the debit service passes the result to
 * SepaDebitSchemaConverter.
 */
package de.dravodor.framework.domain.payment.sepa.schemamapper.version33.debit;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.SepaLocalInstrumentTypeEnum;
import com.dravodor.framework.domain.payment.sepa.data.SepaSequenceTypeEnum;
import com.dravodor.serverbase.mapper.StringMapper;

import de.daltarel.version33.debit.AccountIdentificationSEPA;
import de.daltarel.version33.debit.ActiveOrHistoricCurrencyAndAmountSEPA;
import de.daltarel.version33.debit.ActiveOrHistoricCurrencyCodeEUR;
import de.daltarel.version33.debit.BranchAndFinancialInstitutionIdentificationSEPA3;
import de.daltarel.version33.debit.CashAccountSEPA1;
import de.daltarel.version33.debit.CashAccountSEPA2;
import de.daltarel.version33.debit.CategoryPurposeSEPA;
import de.daltarel.version33.debit.ChargeBearerTypeSEPACode;
import de.daltarel.version33.debit.CustomerDirectDebitInitiationV02;
import de.daltarel.version33.debit.DirectDebitTransactionInformationSDD;
import de.daltarel.version33.debit.DirectDebitTransactionSDD;
import de.daltarel.version33.debit.FinancialInstitutionIdentificationSEPA3;
import de.daltarel.version33.debit.GenericOrganisationIdentification1;
import de.daltarel.version33.debit.GroupHeaderSDD;
import de.daltarel.version33.debit.IdentificationSchemeNameSEPA;
import de.daltarel.version33.debit.LocalInstrumentSEPA;
import de.daltarel.version33.debit.MandateRelatedInformationSDD;
import de.daltarel.version33.debit.OrganisationIdentificationSEPAChoice;
import de.daltarel.version33.debit.OthrIdentification;
import de.daltarel.version33.debit.OthrIdentificationCode;
import de.daltarel.version33.debit.PartyIdentificationSEPA1;
import de.daltarel.version33.debit.PartyIdentificationSEPA2;
import de.daltarel.version33.debit.PartyIdentificationSEPA3;
import de.daltarel.version33.debit.PartyIdentificationSEPA5;
import de.daltarel.version33.debit.PartySEPA2;
import de.daltarel.version33.debit.PartySEPAChoice;
import de.daltarel.version33.debit.PaymentIdentificationSEPA;
import de.daltarel.version33.debit.PaymentInstructionInformationSDD;
import de.daltarel.version33.debit.PaymentMethod2Code;
import de.daltarel.version33.debit.PaymentTypeInformationSDD;
import de.daltarel.version33.debit.PersonIdentificationSEPA2;
import de.daltarel.version33.debit.RemittanceInformationSEPA1Choice;
import de.daltarel.version33.debit.RestrictedPersonIdentificationSEPA;
import de.daltarel.version33.debit.RestrictedPersonIdentificationSchemeNameSEPA;
import de.daltarel.version33.debit.SequenceType1Code;
import de.daltarel.version33.debit.ServiceLevel;

import java.math.BigDecimal;

/**
 * Mapper from noun SEPA to schema SEPA 3.3 debit
 */
public class SepaDebitSchemaMapper {

    /**
     * Map noun SEPA objects to DebitNote object for serializing
     *
     * @see SepaData
     * @param sepaData SEPA noun objects
     * @see CustomerDirectDebitInitiationV02
     * @return DebitNote object pre defined by SEPA standard
     */
    public CustomerDirectDebitInitiationV02 toSchema(
            final SepaData sepaData) {

        // The header is mapped first, then the instructions are appended to the list from
        // getPmtInf in the order getPaymentInfos returns them.
        CustomerDirectDebitInitiationV02 noun = new CustomerDirectDebitInitiationV02();

        noun.setGrpHdr(mapHeader(sepaData.getHeader()));

        // An empty list gives a document with only the group header; a null list throws
        // NullPointerException in this loop.
        for (final PaymentInfoData element: sepaData.getPaymentInfos()) {
            noun.getPmtInf().add(mapPaymentInformation(element));
        }

        return noun;
    }

    /**
     * Builds one instruction block. The transaction count and control sum are copied as given and
     * are not recomputed here from getPayments, so they must already match the payments mapped
     * below.
     */
    private PaymentInstructionInformationSDD mapPaymentInformation(
            final PaymentInfoData paymentInfoData) {

        PaymentInstructionInformationSDD result = new PaymentInstructionInformationSDD();

        result.setPmtInfId(paymentInfoData.getPaymentInfoID());
        result.setPmtMtd(PaymentMethod2Code.DD);
        // The schema holds the count as text; for example, 3 becomes "3".
        result.setNbOfTxs(Integer.toString(paymentInfoData.getNumberOfTransactions()));
        result.setCtrlSum(paymentInfoData.getControlSum());

        result.setPmtTpInf(mapPaymentTypeInformation(paymentInfoData));
        // The collection date uses the same DateAdapter call as the mandate signature date, while
        // the header creation time uses getCalendar.
        result.setReqdColltnDt(new DateAdapter().getCalendarInYYYYMMDD(paymentInfoData.getRequestedExecutionDate()));
        result.setChrgBr(ChargeBearerTypeSEPACode.SLEV);

        // The creditor carries only the party name; null party data leaves the creditor null.
        PartyIdentificationSEPA5 creditor = getPartyIdentificationSEPA5(paymentInfoData.getPartyData());
        result.setCdtr(creditor);

        // The creditor account and agent come from the company IBAN and BIC; a BIC that
        // StringMapper reports as null becomes the NOTPROVIDED placeholder.
        result.setCdtrAcct(mapCashAccountSEPA1(paymentInfoData.getCompanyIban()));
        result.setCdtrAgt(mapFinancialInstitution3(paymentInfoData.getCompanyBic()));

        // The whole PaymentInfoData is passed because the creditor id is read from its party data.
        PartyIdentificationSEPA3 creditorID = getPartyIdentificationSEPA3(paymentInfoData);
        result.setCdtrSchmeId(creditorID);

        // Transactions are appended in the order getPayments returns them.
        for (final PaymentData tx: paymentInfoData.getPayments()) {
            result.getDrctDbtTxInf().add(mapTxInfo(tx));
        }
        return result;
    }

    /**
     * Maps one payment into a transaction entry. The ultimate debtor and remittance information
     * are added only when StringMapper.isNullString reports their source strings as not null, so
     * absent values leave those elements unset.
     */
    private DirectDebitTransactionInformationSDD mapTxInfo(final PaymentData paymentData) {

        DirectDebitTransactionInformationSDD result = new DirectDebitTransactionInformationSDD();

        PaymentIdentificationSEPA id = new PaymentIdentificationSEPA();
        id.setEndToEndId(paymentData.getPaymentEndToEndID());
        result.setPmtId(id);

        // The amount is copied unchanged; the currency string must be one that
        // ActiveOrHistoricCurrencyCodeEUR.fromValue accepts.
        result.setInstdAmt(toActiveOrHistoricAmountType(paymentData.getAmount(), paymentData.getCurrencyCode()));

        result.setDrctDbtTx(mapDirectDebitTransaction(paymentData));

        // The debtor agent gets the same BIC-or-NOTPROVIDED handling as the creditor agent.
        result.setDbtrAgt(mapFinancialInstitution3(paymentData.getBic()));
        PartyIdentificationSEPA2 party = getPartyIdentificationSEPA2(paymentData.getPartyData());
        result.setDbtr(party);

        result.setDbtrAcct(mapCashAccountSEPA2(paymentData.getIban()));

        if (!StringMapper.isNullString(paymentData.getDeviatingOwner())) {
            // The deviating owner is sent as the ultimate debtor, with a name only.
            PartyIdentificationSEPA1 deviatingOwner = new PartyIdentificationSEPA1();
            deviatingOwner.setNm(paymentData.getDeviatingOwner());
            result.setUltmtDbtr(deviatingOwner);
        }

        if (!StringMapper.isNullString(paymentData.getUnstructuredRemittanceInfoID())) {
            RemittanceInformationSEPA1Choice ri = new RemittanceInformationSEPA1Choice();
            ri.setUstrd(paymentData.getUnstructuredRemittanceInfoID());
            result.setRmtInf(ri);
        }

        return result;
    }

    /**
     * The only content of the transaction part is the mandate information.
     */
    private DirectDebitTransactionSDD mapDirectDebitTransaction(final PaymentData paymentData) {

        DirectDebitTransactionSDD result = new DirectDebitTransactionSDD();

        result.setMndtRltdInf(mapMandateRelatedInformation(paymentData));

        return result;
    }

    private MandateRelatedInformationSDD mapMandateRelatedInformation(final PaymentData paymentData) {

        MandateRelatedInformationSDD result = new MandateRelatedInformationSDD();

        // getMandateData must be non-null, or this line throws NullPointerException.
        result.setMndtId(paymentData.getMandateData().getMandateID());
        result.setDtOfSgntr(new DateAdapter().getCalendarInYYYYMMDD(paymentData.getMandateData().getMandateDate()));
        // The amendment indicator is always false, so no amendment details are written.
        result.setAmdmntInd(false);

        return result;
    }

    /**
     * Debtor account: the same IBAN-only structure as mapCashAccountSEPA1, but typed as the
     * schema's debtor account class.
     */
    private CashAccountSEPA2 mapCashAccountSEPA2(final String iban) {

        CashAccountSEPA2 result = new CashAccountSEPA2();

        AccountIdentificationSEPA id = new AccountIdentificationSEPA();
        id.setIBAN(iban);

        result.setId(id);

        return result;
    }

    /**
     * A BIC that StringMapper reports as null yields Othr with the code NOTPROVIDED in place of a
     * BIC element. Any other value is copied unchanged into BIC.
     */
    private BranchAndFinancialInstitutionIdentificationSEPA3 mapFinancialInstitution3(final String bic) {

        BranchAndFinancialInstitutionIdentificationSEPA3 result = new BranchAndFinancialInstitutionIdentificationSEPA3();

        FinancialInstitutionIdentificationSEPA3 id = new FinancialInstitutionIdentificationSEPA3();
        if (StringMapper.isNullString(bic)) {
            OthrIdentification otherId = new OthrIdentification();
            otherId.setId(OthrIdentificationCode.NOTPROVIDED);
            id.setOthr(otherId);
        } else {
            id.setBIC(bic);
        }
        result.setFinInstnId(id);

        return result;
    }

    /**
     * Creditor account: holds only the IBAN.
     */
    private CashAccountSEPA1 mapCashAccountSEPA1(final String iban) {

        CashAccountSEPA1 result = new CashAccountSEPA1();

        AccountIdentificationSEPA id = new AccountIdentificationSEPA();
        id.setIBAN(iban);

        result.setId(id);

        return result;
    }

    /**
     * Combines the fixed SEPA service level, the local instrument, the sequence type and, when
     * present, the category purpose code.
     */
    private PaymentTypeInformationSDD mapPaymentTypeInformation(
            final PaymentInfoData paymentInfoData) {

        PaymentTypeInformationSDD result = new PaymentTypeInformationSDD();
        result.setSvcLvl(mapServiceLevel());
        result.setLclInstrm(mapLocalInstrument(paymentInfoData.getSepaLocalInstrumentType()));
        result.setSeqTp(getSequenceType1Code(paymentInfoData.getSequenceType()));

        if (!StringMapper.isNullString(paymentInfoData.getCategoryPurpose())) {
            CategoryPurposeSEPA categoryPurposeSepa = new CategoryPurposeSEPA();
            categoryPurposeSepa.setCd(paymentInfoData.getCategoryPurpose());
            result.setCtgyPurp(categoryPurposeSepa);
        }

        return result;
    }

    private GroupHeaderSDD mapHeader(final SepaHeaderData header) {

        GroupHeaderSDD result = new GroupHeaderSDD();

        // The creation time goes through getCalendar, not the date-only variant used for
        // collection and signature dates.
        result.setCreDtTm(new DateAdapter().getCalendar(header.getCreationDateTime()));

        PartyIdentificationSEPA1 company = getPartyIdentificationSEPA1(header.getInitiatingParty());
        result.setInitgPty(company);
        result.setMsgId(header.getMessageID());
        // The header count and control sum are copied as given, like those of each instruction;
        // they are not summed from the instructions here.
        result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
        result.setCtrlSum(header.getControlSum());

        return result;
    }

    private ServiceLevel mapServiceLevel() {

        ServiceLevel level = new ServiceLevel();
        level.setCd("SEPA");

        return level;
    }

    /**
     * Both CORE and COR1 are written as CORE, and B2B as B2B. Any other constant leaves Cd unset,
     * and a null argument throws NullPointerException at the switch.
     */
    private LocalInstrumentSEPA mapLocalInstrument(final SepaLocalInstrumentTypeEnum localInstrumentType) {

        LocalInstrumentSEPA result = new LocalInstrumentSEPA();
        switch (localInstrumentType) {

            case B2B:
                result.setCd("B2B");
                break;
            case CORE:
                result.setCd("CORE");
                break;
            case COR1:
                result.setCd("CORE");
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Each listed constant maps to the schema constant of the same name. Any other constant falls
     * back to FRST, and a null argument throws NullPointerException at the switch.
     */
    private SequenceType1Code getSequenceType1Code(SepaSequenceTypeEnum sequenceType) {

        SequenceType1Code result;
        switch (sequenceType) {

            case FRST:
                result = SequenceType1Code.FRST;
                break;
            case RCUR:
                result = SequenceType1Code.RCUR;
                break;
            case OOFF:
                result = SequenceType1Code.OOFF;
                break;
            case FNAL:
                result = SequenceType1Code.FNAL;
                break;
            default:
                result = SequenceType1Code.FRST;
                break;
        }

        return result;
    }

    /**
     * Builds the initiating party. The name is always set; the sender id is nested as
     * OrgId/Othr/Id only when present. Null party data returns null, which leaves the header's
     * initiating party unset.
     */
    private PartyIdentificationSEPA1 getPartyIdentificationSEPA1(final PartyData partyData) {

        if (partyData == null) {
            return null;
        }

        PartyIdentificationSEPA1 result = new PartyIdentificationSEPA1();
        result.setNm(partyData.getName());
        if (!StringMapper.isNullString(partyData.getSenderId())) {
            PartySEPAChoice id = new PartySEPAChoice();
            OrganisationIdentificationSEPAChoice orgId = new OrganisationIdentificationSEPAChoice();

            GenericOrganisationIdentification1 othr = new GenericOrganisationIdentification1();
            othr.setId(partyData.getSenderId());
            orgId.setOthr(othr);
            id.setOrgId(orgId);
            result.setId(id);
        }

        return result;
    }

    /**
     * Name only; null party data returns null.
     */
    private PartyIdentificationSEPA5 getPartyIdentificationSEPA5(final PartyData partyData) {

        if (partyData == null) {
            return null;
        }

        PartyIdentificationSEPA5 result = new PartyIdentificationSEPA5();
        result.setNm(partyData.getName());

        return result;
    }

    /**
     * Name only; null party data returns null.
     */
    private PartyIdentificationSEPA2 getPartyIdentificationSEPA2(final PartyData partyData) {

        if (partyData == null) {
            return null;
        }

        PartyIdentificationSEPA2 result = new PartyIdentificationSEPA2();
        result.setNm(partyData.getName());

        return result;
    }

    /**
     * Builds the creditor scheme identification as Id/PrvtId/Othr, with Id set to the creditor id
     * and the proprietary scheme name SEPA. A null argument returns null, but non-null data with
     * null party data throws NullPointerException at the next dereference.
     */
    private PartyIdentificationSEPA3 getPartyIdentificationSEPA3(final PaymentInfoData data) {

        if (data == null) {
            return null;
        }

        RestrictedPersonIdentificationSEPA rpi = new RestrictedPersonIdentificationSEPA();
        rpi.setId(data.getPartyData().getCreditorID());

        RestrictedPersonIdentificationSchemeNameSEPA rpiSchemeName = new RestrictedPersonIdentificationSchemeNameSEPA();
        rpiSchemeName.setPrtry(IdentificationSchemeNameSEPA.SEPA);
        rpi.setSchmeNm(rpiSchemeName);

        PersonIdentificationSEPA2 pi = new PersonIdentificationSEPA2();
        pi.setOthr(rpi);

        PartySEPA2 id = new PartySEPA2();
        id.setPrvtId(pi);

        PartyIdentificationSEPA3 result = new PartyIdentificationSEPA3();
        result.setId(id);
        return result;
    }

    /**
     * Neither scaling nor rounding is applied; for example, a BigDecimal of 12.5 is written as
     * 12.5.
     */
    private ActiveOrHistoricCurrencyAndAmountSEPA toActiveOrHistoricAmountType(
            final BigDecimal amount,
            final String currencyCode) {

        ActiveOrHistoricCurrencyAndAmountSEPA result = new ActiveOrHistoricCurrencyAndAmountSEPA();
        result.setCcy(ActiveOrHistoricCurrencyCodeEUR.fromValue(currencyCode));
        result.setValue(amount);

        return result;
    }
}
