/*
 * Registers the bound types of the 00.04.00 credit schema package with JAXB: one no-argument
 * factory per class, plus element declarations for the three global root elements. A JAXBContext
 * built for this package reads this registry to learn which classes and element names exist, so a
 * class dropped from here may be unknown to that context unless something else references it. The
 * create methods add nothing beyond new, so objects made with constructors, as the mapper makes
 * them, are the same.
 */
package it.sepa.version400.credit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName pairs a root element's local name with its own namespace. This one and the
     * signature one below differ from the package default; only the payment request name matches
     * it.
     */
    private final static QName _CBIBdyPaymentRequest_QNAME = new QName("urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00", "CBIBdyPaymentRequest");
    private final static QName _CBIPaymentRequest_QNAME = new QName("urn:CBI:xsd:CBIPaymentRequest.00.04.00", "CBIPaymentRequest");
    /**
     * The signature element lives in its own 001.04 namespace, which RecerencePlatform shares.
     */
    private final static QName _CBISgnInf_QNAME = new QName("urn:CBI:xsd:CBISgnInf.001.04", "CBISgnInf");


    /**
     * The body type is the one SepaCreditSchemaMapper returns; its XML root element comes from
     * createCBIBdyPaymentRequest further down.
     */
    public CBIBdyPaymentRequest000400 createCBIBdyPaymentRequest000400() {
        return new CBIBdyPaymentRequest000400();
    }

    /**
     * Like every create method here, returns a bare instance with no field preset.
     */
    public CBIEnvelPaymentRequest000400 createCBIEnvelPaymentRequest000400() {
        return new CBIEnvelPaymentRequest000400();
    }

    public CBIPaymentRequest000400 createCBIPaymentRequest000400() {
        return new CBIPaymentRequest000400();
    }

    /**
     * The group header is filled by mapHeader with creation time, initiating party, message id,
     * count and control sum.
     */
    public CBIGroupHeader createCBIGroupHeader() {
        return new CBIGroupHeader();
    }

    /**
     * The instruction is filled by mapPaymentInformation; its transaction list is the live list
     * that the mapper appends to.
     */
    public CBIPaymentInstructionInformation createCBIPaymentInstructionInformation() {
        return new CBIPaymentInstructionInformation();
    }

    /**
     * getTxInfo builds one of these transaction lines for each payment.
     */
    public CBICreditTransferTransactionInformation createCBICreditTransferTransactionInformation() {
        return new CBICreditTransferTransactionInformation();
    }

    public ActiveOrHistoricCurrencyAndAmount createActiveOrHistoricCurrencyAndAmount() {
        return new ActiveOrHistoricCurrencyAndAmount();
    }

    /**
     * In the mapper's output this holds the SUPP code in its Cd field.
     */
    public CategoryPurpose1Choice createCategoryPurpose1Choice() {
        return new CategoryPurpose1Choice();
    }

    public CBIAccountIdentification1 createCBIAccountIdentification1() {
        return new CBIAccountIdentification1();
    }

    public CBIAmountType1 createCBIAmountType1() {
        return new CBIAmountType1();
    }

    /**
     * Numbered siblings such as the Identification1, 2 and 3 types are separate classes, not
     * versions of one class. The parameter type of each setter fixes which one it accepts, as the
     * mapper's use of the 2 variant for the debtor agent shows.
     */
    public CBIBranchAndFinancialInstitutionIdentification1 createCBIBranchAndFinancialInstitutionIdentification1() {
        return new CBIBranchAndFinancialInstitutionIdentification1();
    }

    public CBIBranchAndFinancialInstitutionIdentification2 createCBIBranchAndFinancialInstitutionIdentification2() {
        return new CBIBranchAndFinancialInstitutionIdentification2();
    }

    public CBIBranchAndFinancialInstitutionIdentification3 createCBIBranchAndFinancialInstitutionIdentification3() {
        return new CBIBranchAndFinancialInstitutionIdentification3();
    }

    public CBICashAccount1 createCBICashAccount1() {
        return new CBICashAccount1();
    }

    public CBICashAccount2 createCBICashAccount2() {
        return new CBICashAccount2();
    }

    /**
     * Choice types such as this one hold alternative fields, and the schema lets only one of them
     * be filled. JAXB does not enforce that while the tree is built unless a schema is set for
     * validation.
     */
    public CashAccountType2Choice createCashAccountType2Choice() {
        return new CashAccountType2Choice();
    }

    public CBICheque1 createCBICheque1() {
        return new CBICheque1();
    }

    /**
     * Holds the member id that the mapper fills with the ABI code.
     */
    public CBIClearingSystemMemberIdentification1 createCBIClearingSystemMemberIdentification1() {
        return new CBIClearingSystemMemberIdentification1();
    }

    public CBIFinancialInstitutionIdentification1 createCBIFinancialInstitutionIdentification1() {
        return new CBIFinancialInstitutionIdentification1();
    }

    public CBIFinancialInstitutionIdentification2 createCBIFinancialInstitutionIdentification2() {
        return new CBIFinancialInstitutionIdentification2();
    }

    public CBIFinancialInstitutionIdentification3 createCBIFinancialInstitutionIdentification3() {
        return new CBIFinancialInstitutionIdentification3();
    }

    public CBIGenericIdentification1 createCBIGenericIdentification1() {
        return new CBIGenericIdentification1();
    }

    public CBIGenericIdentification2 createCBIGenericIdentification2() {
        return new CBIGenericIdentification2();
    }

    public CBIIdType1 createCBIIdType1() {
        return new CBIIdType1();
    }

    public CBIIdType2 createCBIIdType2() {
        return new CBIIdType2();
    }

    public CBIIdType3 createCBIIdType3() {
        return new CBIIdType3();
    }

    public CBILocalInstrument1 createCBILocalInstrument1() {
        return new CBILocalInstrument1();
    }

    public CBIOrganisationIdentification1 createCBIOrganisationIdentification1() {
        return new CBIOrganisationIdentification1();
    }

    public CBIOrganisationIdentification2 createCBIOrganisationIdentification2() {
        return new CBIOrganisationIdentification2();
    }

    public CBIOrganisationIdentification3 createCBIOrganisationIdentification3() {
        return new CBIOrganisationIdentification3();
    }

    public CBIOrganisationIdentification4 createCBIOrganisationIdentification4() {
        return new CBIOrganisationIdentification4();
    }

    public CBIParty1Choice createCBIParty1Choice() {
        return new CBIParty1Choice();
    }

    public CBIPartyIdentification1 createCBIPartyIdentification1() {
        return new CBIPartyIdentification1();
    }

    public CBIPartyIdentification2 createCBIPartyIdentification2() {
        return new CBIPartyIdentification2();
    }

    public CBIPartyIdentification3 createCBIPartyIdentification3() {
        return new CBIPartyIdentification3();
    }

    public CBIPartyIdentification4 createCBIPartyIdentification4() {
        return new CBIPartyIdentification4();
    }

    public CBIPartyIdentification5 createCBIPartyIdentification5() {
        return new CBIPartyIdentification5();
    }

    /**
     * Carries the service level that is set on each instruction.
     */
    public CBIPaymentTypeInformation1 createCBIPaymentTypeInformation1() {
        return new CBIPaymentTypeInformation1();
    }

    /**
     * Carries the category purpose that is set on each transaction.
     */
    public CBIPaymentTypeInformation2 createCBIPaymentTypeInformation2() {
        return new CBIPaymentTypeInformation2();
    }

    public CBIPersonIdentification1 createCBIPersonIdentification1() {
        return new CBIPersonIdentification1();
    }

    public CBIPostalAddress6 createCBIPostalAddress6() {
        return new CBIPostalAddress6();
    }

    public CBIRegulatoryReporting1 createCBIRegulatoryReporting1() {
        return new CBIRegulatoryReporting1();
    }

    public CBIRemittanceLocation1 createCBIRemittanceLocation1() {
        return new CBIRemittanceLocation1();
    }

    public CBIServiceLevel1 createCBIServiceLevel1() {
        return new CBIServiceLevel1();
    }

    public CBIServiceLevel2 createCBIServiceLevel2() {
        return new CBIServiceLevel2();
    }

    public CBIStructuredRegulatoryReporting1 createCBIStructuredRegulatoryReporting1() {
        return new CBIStructuredRegulatoryReporting1();
    }

    public ContactDetails2 createContactDetails2() {
        return new ContactDetails2();
    }

    public CreditorReferenceInformation2 createCreditorReferenceInformation2() {
        return new CreditorReferenceInformation2();
    }

    public CreditorReferenceType1Choice createCreditorReferenceType1Choice() {
        return new CreditorReferenceType1Choice();
    }

    public CreditorReferenceType2 createCreditorReferenceType2() {
        return new CreditorReferenceType2();
    }

    public DateAndPlaceOfBirth createDateAndPlaceOfBirth() {
        return new DateAndPlaceOfBirth();
    }

    public DocumentAdjustment1 createDocumentAdjustment1() {
        return new DocumentAdjustment1();
    }

    public GenericIdentification3 createGenericIdentification3() {
        return new GenericIdentification3();
    }

    public GenericOrganisationIdentification1 createGenericOrganisationIdentification1() {
        return new GenericOrganisationIdentification1();
    }

    public GenericPersonIdentification1 createGenericPersonIdentification1() {
        return new GenericPersonIdentification1();
    }

    public OrganisationIdentification4 createOrganisationIdentification4() {
        return new OrganisationIdentification4();
    }

    public OrganisationIdentificationSchemeName1Choice createOrganisationIdentificationSchemeName1Choice() {
        return new OrganisationIdentificationSchemeName1Choice();
    }

    public PartyIdentification32 createPartyIdentification32() {
        return new PartyIdentification32();
    }

    public Party6Choice createParty6Choice() {
        return new Party6Choice();
    }

    /**
     * Holds the end-to-end id and the instruction id of a transaction.
     */
    public PaymentIdentification1 createPaymentIdentification1() {
        return new PaymentIdentification1();
    }

    public PersonIdentification5 createPersonIdentification5() {
        return new PersonIdentification5();
    }

    public PersonIdentificationSchemeName1Choice createPersonIdentificationSchemeName1Choice() {
        return new PersonIdentificationSchemeName1Choice();
    }

    public Purpose1Choice createPurpose1Choice() {
        return new Purpose1Choice();
    }

    /**
     * Remittance type whose unstructured list gets one entry per transaction from the mapper.
     */
    public RemittanceInformation5 createRemittanceInformation5() {
        return new RemittanceInformation5();
    }

    public ReferredDocumentInformation3 createReferredDocumentInformation3() {
        return new ReferredDocumentInformation3();
    }

    public ReferredDocumentType1Choice createReferredDocumentType1Choice() {
        return new ReferredDocumentType1Choice();
    }

    public ReferredDocumentType2 createReferredDocumentType2() {
        return new ReferredDocumentType2();
    }

    public RemittanceAmount1 createRemittanceAmount1() {
        return new RemittanceAmount1();
    }

    public StructuredRemittanceInformation7 createStructuredRemittanceInformation7() {
        return new StructuredRemittanceInformation7();
    }

    /**
     * Type of the signature element, whose root declaration is the last one in this class.
     */
    public CBISgnInf00104 createCBISgnInf00104() {
        return new CBISgnInf00104();
    }

    /**
     * Wrapping a body with this method gives the marshaller the root element name and namespace to
     * write. The null scope argument marks the declaration as global rather than local to an
     * enclosing type.
     */
    @XmlElementDecl(namespace = "urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00", name = "CBIBdyPaymentRequest")
    public JAXBElement<CBIBdyPaymentRequest000400> createCBIBdyPaymentRequest(CBIBdyPaymentRequest000400 value) {
        return new JAXBElement<CBIBdyPaymentRequest000400>(_CBIBdyPaymentRequest_QNAME, CBIBdyPaymentRequest000400 .class, null, value);
    }

    /**
     * Declares the payment request as a root element too, so it can be marshalled or unmarshalled
     * on its own, outside any envelope.
     */
    @XmlElementDecl(namespace = "urn:CBI:xsd:CBIPaymentRequest.00.04.00", name = "CBIPaymentRequest")
    public JAXBElement<CBIPaymentRequest000400> createCBIPaymentRequest(CBIPaymentRequest000400 value) {
        return new JAXBElement<CBIPaymentRequest000400>(_CBIPaymentRequest_QNAME, CBIPaymentRequest000400 .class, null, value);
    }

    /**
     * Root declaration for the signature element, in the 001.04 namespace held by
     * _CBISgnInf_QNAME.
     */
    @XmlElementDecl(namespace = "urn:CBI:xsd:CBISgnInf.001.04", name = "CBISgnInf")
    public JAXBElement<CBISgnInf00104> createCBISgnInf(CBISgnInf00104 value) {
        return new JAXBElement<CBISgnInf00104>(_CBISgnInf_QNAME, CBISgnInf00104 .class, null, value);
    }


}
