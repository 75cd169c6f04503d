/*
 * Turns a SepaData model into the JAXB object tree of a 00.04.00 credit-transfer request, ready
 * for marshalling. toSchema walks the payment information blocks and, for each one, pairs a group
 * header from mapHeader with an instruction from mapPaymentInformation; the instruction in turn
 * gets one transaction per payment through getTxInfo. The remaining helpers each wrap one value
 * (an IBAN, a clearing member id or a fixed code) in the nested schema types that the setters
 * demand. The mapper holds no fields and builds fresh objects on every call, so nothing is shared
 * between calls.
 */
package it.dravodor.accounting.domain.payment.sepa.schemamapper.version000400.credit;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.serverbase.mapper.StringMapper;

import it.sepa.version400.credit.CBIAccountIdentification1;
import it.sepa.version400.credit.CBIBdyPaymentRequest000400;
import it.sepa.version400.credit.CBIBranchAndFinancialInstitutionIdentification2;
import it.sepa.version400.credit.CBICashAccount1;
import it.sepa.version400.credit.CBICashAccount2;
import it.sepa.version400.credit.CBIChargeBearerTypeCode;
import it.sepa.version400.credit.CBIClearingSystemMemberIdentification1;
import it.sepa.version400.credit.CBICreditTransferTransactionInformation;
import it.sepa.version400.credit.CBIEnvelPaymentRequest000400;
import it.sepa.version400.credit.CBIFinancialInstitutionIdentification3;
import it.sepa.version400.credit.CBIGroupHeader;
import it.sepa.version400.credit.CBIPartyIdentification1;
import it.sepa.version400.credit.CBIPartyIdentification3;
import it.sepa.version400.credit.CBIPartyIdentification4;
import it.sepa.version400.credit.CBIPaymentInstructionInformation;
import it.sepa.version400.credit.CBIPaymentRequest000400;
import it.sepa.version400.credit.CBIPaymentTypeInformation1;
import it.sepa.version400.credit.CBIPaymentTypeInformation2;
import it.sepa.version400.credit.CBIServiceLevel1;
import it.sepa.version400.credit.CBIServiceLevel1Code;
import it.sepa.version400.credit.CategoryPurpose1Choice;
import it.sepa.version400.credit.PaymentIdentification1;
import it.sepa.version400.credit.PaymentMethod3Code;
import it.sepa.version400.credit.RemittanceInformation5;
import it.dravodor.accounting.domain.payment.riba.RibaPaymentHelper;

import java.util.Iterator;

/**
 * Builds the JAXB tree for a 00.04.00 credit transfer: one body holding an envelope for each
 * payment information block, which holds one payment request.
 */
public class SepaCreditSchemaMapper {

    /**
     * Yields a body with no envelopes when the model has no blocks. The shared header is mapped
     * again for each block, so every envelope carries the same message id, creation time and
     * initiating party and differs only in its count and control sum.
     */
    public CBIBdyPaymentRequest000400 toSchema(SepaData sepaData) throws BusinessDomainException {
        CBIBdyPaymentRequest000400 result = new CBIBdyPaymentRequest000400();

        // A payment request holds one instruction, so each block gets an envelope of its own. Its
        // header takes the transaction count and control sum of the block, not recomputed from
        // the lines, so the caller must keep them consistent.
        Iterator iter = sepaData.getPaymentInfos().iterator();
        while (iter.hasNext()) {
            // The raw iterator forces a cast, so the collection must hold only PaymentInfoData or
            // this line throws ClassCastException.
            PaymentInfoData element = (PaymentInfoData) iter.next();
            CBIEnvelPaymentRequest000400 envel = new CBIEnvelPaymentRequest000400();
            CBIPaymentRequest000400 paymentRequest = new CBIPaymentRequest000400();
            paymentRequest.setGrpHdr(mapHeader(sepaData.getHeader(), element));
            paymentRequest.setPmtInf(mapPaymentInformation(element, sepaData.getCountryIsoCode()));
            envel.setCBIPaymentRequest(paymentRequest);
            result.getCBIEnvelPaymentRequest().add(envel);
        }
        return result;
    }

    /**
     * Builds one instruction from a block. The debtor is the block's party and its account is the
     * company IBAN. Its agent is named only by the ABI code that RibaPaymentHelper takes from the
     * bank sorting code. The country code reaches only the debtor mapping.
     */
    private CBIPaymentInstructionInformation mapPaymentInformation(PaymentInfoData block, String countryIsoCode) throws BusinessDomainException {
        CBIPaymentInstructionInformation result = new CBIPaymentInstructionInformation();
        result.setPmtInfId(block.getPaymentInfoID());
        // Payment method, service level and charge bearer are constants, so every instruction
        // written here carries TRA, SEPA and SLEV whatever the block holds.
        result.setPmtMtd(PaymentMethod3Code.TRA);
        result.setPmtTpInf(getPaymentTypeInformation());
        // Uses the date-only conversion of DateAdapter, whereas mapHeader turns the creation time
        // into a full calendar.
        result.setReqdExctnDt(new DateAdapter().getCalendarInYYYYMMDD(block.getRequestedExecutionDate()));
        CBIPartyIdentification4 debtor = new PartyMapper().getCBIPartyIdentification4(block.getPartyData(), countryIsoCode);
        result.setDbtr(debtor);
        result.setDbtrAcct(getCBICashAccount2(block.getCompanyIban()));
        result.setDbtrAgt(getCBIBranchAndFinancialInstitutionIdentification2(RibaPaymentHelper.getABI(block.getBankSortingCode())));
        result.setChrgBr(CBIChargeBearerTypeCode.SLEV);

        // Transactions keep the order of the block's payment collection. An empty collection
        // leaves the list empty while the header still reports the block's own count.
        Iterator iter = block.getPayments().iterator();
        while (iter.hasNext()) {
            PaymentData tx = (PaymentData) iter.next();
            result.getCdtTrfTxInf().add(getTxInfo(tx));
        }
        return result;
    }

    private CBIPaymentTypeInformation1 getPaymentTypeInformation() {
        CBIPaymentTypeInformation1 result = new CBIPaymentTypeInformation1();
        CBIServiceLevel1 level = new CBIServiceLevel1();
        level.setCd(CBIServiceLevel1Code.SEPA);
        result.setSvcLvl(level);
        return result;
    }

    /**
     * Ids, the SUPP category purpose, the amount with its currency, the creditor and the creditor
     * IBAN are set on every line. The ultimate creditor and the remittance text are added only
     * when StringMapper.isNullString returns false for the source value.
     */
    private CBICreditTransferTransactionInformation getTxInfo(PaymentData txFrom) {
        CBICreditTransferTransactionInformation result = new CBICreditTransferTransactionInformation();
        PaymentIdentification1 pi = new PaymentIdentification1();
        pi.setEndToEndId(txFrom.getPaymentEndToEndID());
        pi.setInstrId(txFrom.getPaymentInstrID());
        result.setPmtId(pi);
        result.setPmtTpInf(getCBIPaymentTypeInformation2());
        result.setAmt(new AmountMapper().toCBIAmountType1(txFrom.getAmount(), txFrom.getCurrencyCode()));
        CBIPartyIdentification3 creditor = new PartyMapper().getCBIPartyIdentification3(txFrom);
        result.setCdtr(creditor);
        result.setCdtrAcct(getCBICashAccount1(txFrom.getIban()));
        if (!StringMapper.isNullString(txFrom.getDeviatingOwner())) {
            // A deviating owner becomes the ultimate creditor, identified by name alone.
            CBIPartyIdentification3 deviatingOwner = new CBIPartyIdentification3();
            deviatingOwner.setNm(txFrom.getDeviatingOwner());
            result.setUltmtCdtr(deviatingOwner);
        }
        if (!StringMapper.isNullString(txFrom.getUnstructuredRemittanceInfoID())) {
            RemittanceInformation5 ri = new RemittanceInformation5();
            // The whole remittance string goes into a single unstructured entry; it is not split
            // or shortened here.
            ri.getUstrd().add(txFrom.getUnstructuredRemittanceInfoID());
            result.setRmtInf(ri);
        }

        return result;
    }

    /**
     * The category purpose sits on each transaction, separate from the SEPA service level placed
     * on the instruction.
     */
    private CBIPaymentTypeInformation2 getCBIPaymentTypeInformation2() {
        CBIPaymentTypeInformation2 result = new CBIPaymentTypeInformation2();
        CategoryPurpose1Choice purp = new CategoryPurpose1Choice();
        purp.setCd("SUPP");
        result.setCtgyPurp(purp);
        return result;
    }

    /**
     * Debtor accounts use CashAccount2 and creditor accounts use CashAccount1. Both helpers fill
     * the same IBAN-only id and differ only in the schema type they return.
     */
    private CBICashAccount2 getCBICashAccount2(String iban) {
        CBICashAccount2 result = new CBICashAccount2();
        CBIAccountIdentification1 accountId = new CBIAccountIdentification1();
        accountId.setIBAN(iban);
        result.setId(accountId);
        return result;
    }

    /**
     * The agent is identified by clearing system member id alone, with no BIC or name.
     */
    private CBIBranchAndFinancialInstitutionIdentification2 getCBIBranchAndFinancialInstitutionIdentification2(String abiCode) {
        CBIBranchAndFinancialInstitutionIdentification2 result = new CBIBranchAndFinancialInstitutionIdentification2();
        CBIFinancialInstitutionIdentification3 instID = new CBIFinancialInstitutionIdentification3();
        CBIClearingSystemMemberIdentification1 memberId = new CBIClearingSystemMemberIdentification1();
        memberId.setMmbId(abiCode);
        instID.setClrSysMmbId(memberId);
        result.setFinInstnId(instID);
        return result;
    }

    private CBICashAccount1 getCBICashAccount1(String iban) {
        CBICashAccount1 result = new CBICashAccount1();
        CBIAccountIdentification1 accountId = new CBIAccountIdentification1();
        accountId.setIBAN(iban);
        result.setId(accountId);
        return result;
    }

    private CBIGroupHeader mapHeader(SepaHeaderData header, PaymentInfoData block) {
        CBIGroupHeader result = new CBIGroupHeader();
        result.setCreDtTm(new DateAdapter().getCalendar(header.getCreationDateTime()));
        CBIPartyIdentification1 company = new PartyMapper().getCBIPartyIdentification1(header.getInitiatingParty());
        result.setInitgPty(company);
        result.setMsgId(header.getMessageID());
        // The count is written as decimal text, so 12 transactions become "12".
        result.setNbOfTxs(Integer.toString(block.getNumberOfTransactions()));
        result.setCtrlSum(block.getControlSum());
        return result;
    }
}
