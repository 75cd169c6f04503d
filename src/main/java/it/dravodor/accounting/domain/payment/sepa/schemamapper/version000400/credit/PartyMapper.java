/*
 * Builds the CBI party blocks of a payment request from PartyData and PaymentData. The initiating
 * party gets a name and an organisation id that nests a generic identification. The other two
 * forms carry only a name, taken either from the party data directly or from the payment's party
 * data.
 */
package it.dravodor.accounting.domain.payment.sepa.schemamapper.version000400.credit;

import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;

import it.sepa.version400.credit.CBIGenericIdentification1;
import it.sepa.version400.credit.CBIIdType1;
import it.sepa.version400.credit.CBIOrganisationIdentification1;
import it.sepa.version400.credit.CBIPartyIdentification1;
import it.sepa.version400.credit.CBIPartyIdentification3;
import it.sepa.version400.credit.CBIPartyIdentification4;

/**
 * Maps the parties of a CBI payment request.
 */
public class PartyMapper {

    /** The initiating party: its name and its CBI code (the sender id), issued by CBI. */
    public CBIPartyIdentification1 getCBIPartyIdentification1(PartyData partyData) {
        CBIGenericIdentification1 othr = new CBIGenericIdentification1();
        othr.setId(partyData.getSenderId());
        // The issuer is always the fixed text CBI, whatever party is passed.
        othr.setIssr("CBI");
        CBIOrganisationIdentification1 orgId = new CBIOrganisationIdentification1();
        // The organisation id carries exactly one generic identification, the one built above.
        orgId.getOthr().add(othr);
        CBIIdType1 id = new CBIIdType1();
        id.setOrgId(orgId);
        CBIPartyIdentification1 result = new CBIPartyIdentification1();
        result.setNm(partyData.getName());
        result.setId(id);
        return result;
    }

    /**
     * Reads the name through paymentData.getPartyData(), so both paymentData and its party data
     * must be non-null or a NullPointerException follows.
     */
    public CBIPartyIdentification3 getCBIPartyIdentification3(PaymentData paymentData) {
        CBIPartyIdentification3 result = new CBIPartyIdentification3();
        result.setNm(paymentData.getPartyData().getName());
        return result;
    }

    public CBIPartyIdentification4 getCBIPartyIdentification4(PartyData partyData, String countryIsoCode) {
        CBIPartyIdentification4 result = new CBIPartyIdentification4();
        result.setNm(partyData.getName());
        return result;
    }
}
