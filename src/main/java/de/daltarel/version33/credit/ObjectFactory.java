/*
 * Serves as the JAXB registry for the credit-transfer binding classes. Each no-argument create
 * method returns a new, empty instance of one bound type, with all fields at their defaults. The
 * one-argument createDocument wraps a filled-in Document as the root element. A caller builds the
 * object tree from these instances, passes the finished Document to createDocument(Document), and
 * hands the resulting JAXBElement to a Marshaller. The only state the factory holds is a constant
 * element name, so one instance can be shared or a new one made for each use.
 */
package de.daltarel.version33.credit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Document_QNAME = new QName("urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document");

    public ObjectFactory() {
    }

    /**
     * Returns a bare Document with no element name attached; the overload at the end of the class
     * adds the root element name.
     */
    public Document createDocument() {
        return new Document();
    }

    public AccountIdentificationSEPA createAccountIdentificationSEPA() {
        return new AccountIdentificationSEPA();
    }

    public ActiveOrHistoricCurrencyAndAmountSEPA createActiveOrHistoricCurrencyAndAmountSEPA() {
        return new ActiveOrHistoricCurrencyAndAmountSEPA();
    }

    public AmountTypeSEPA createAmountTypeSEPA() {
        return new AmountTypeSEPA();
    }

    /**
     * The SEPA1 and SEPA3 variants are separate bound types. A field typed as one cannot take the
     * other, so pick the factory method that matches the enclosing field's type.
     */
    public BranchAndFinancialInstitutionIdentificationSEPA1 createBranchAndFinancialInstitutionIdentificationSEPA1() {
        return new BranchAndFinancialInstitutionIdentificationSEPA1();
    }

    public BranchAndFinancialInstitutionIdentificationSEPA3 createBranchAndFinancialInstitutionIdentificationSEPA3() {
        return new BranchAndFinancialInstitutionIdentificationSEPA3();
    }

    public CashAccountSEPA1 createCashAccountSEPA1() {
        return new CashAccountSEPA1();
    }

    public CashAccountSEPA2 createCashAccountSEPA2() {
        return new CashAccountSEPA2();
    }

    public CategoryPurposeSEPA createCategoryPurposeSEPA() {
        return new CategoryPurposeSEPA();
    }

    public CreditTransferTransactionInformationSCT createCreditTransferTransactionInformationSCT() {
        return new CreditTransferTransactionInformationSCT();
    }

    public CreditorReferenceInformationSEPA1 createCreditorReferenceInformationSEPA1() {
        return new CreditorReferenceInformationSEPA1();
    }

    public CreditorReferenceTypeSEPA createCreditorReferenceTypeSEPA() {
        return new CreditorReferenceTypeSEPA();
    }

    public CreditorReferenceTypeCodeSEPA createCreditorReferenceTypeCodeSEPA() {
        return new CreditorReferenceTypeCodeSEPA();
    }

    public CustomerCreditTransferInitiationV03 createCustomerCreditTransferInitiationV03() {
        return new CustomerCreditTransferInitiationV03();
    }

    public DateAndPlaceOfBirth createDateAndPlaceOfBirth() {
        return new DateAndPlaceOfBirth();
    }

    public FinancialInstitutionIdentificationSEPA1 createFinancialInstitutionIdentificationSEPA1() {
        return new FinancialInstitutionIdentificationSEPA1();
    }

    public FinancialInstitutionIdentificationSEPA3 createFinancialInstitutionIdentificationSEPA3() {
        return new FinancialInstitutionIdentificationSEPA3();
    }

    public OthrIdentification createOthrIdentification() {
        return new OthrIdentification();
    }

    public GenericOrganisationIdentification1 createGenericOrganisationIdentification1() {
        return new GenericOrganisationIdentification1();
    }

    public GenericPersonIdentification1 createGenericPersonIdentification1() {
        return new GenericPersonIdentification1();
    }

    public GroupHeaderSCT createGroupHeaderSCT() {
        return new GroupHeaderSCT();
    }

    public OrganisationIdentificationSEPAChoice createOrganisationIdentificationSEPAChoice() {
        return new OrganisationIdentificationSEPAChoice();
    }

    public OrganisationIdentificationSchemeName1Choice createOrganisationIdentificationSchemeName1Choice() {
        return new OrganisationIdentificationSchemeName1Choice();
    }

    public PartySEPAChoice createPartySEPAChoice() {
        return new PartySEPAChoice();
    }

    public PartyIdentificationSEPA1 createPartyIdentificationSEPA1() {
        return new PartyIdentificationSEPA1();
    }

    public PartyIdentificationSEPA2 createPartyIdentificationSEPA2() {
        return new PartyIdentificationSEPA2();
    }

    public PaymentIdentificationSEPA createPaymentIdentificationSEPA() {
        return new PaymentIdentificationSEPA();
    }

    public PaymentInstructionInformationSCT createPaymentInstructionInformationSCT() {
        return new PaymentInstructionInformationSCT();
    }

    public PaymentTypeInformationSCT1 createPaymentTypeInformationSCT1() {
        return new PaymentTypeInformationSCT1();
    }

    public PaymentTypeInformationSCT2 createPaymentTypeInformationSCT2() {
        return new PaymentTypeInformationSCT2();
    }

    public PersonIdentificationSEPA1Choice createPersonIdentificationSEPA1Choice() {
        return new PersonIdentificationSEPA1Choice();
    }

    public PersonIdentificationSchemeName1Choice createPersonIdentificationSchemeName1Choice() {
        return new PersonIdentificationSchemeName1Choice();
    }

    public PostalAddressSEPA createPostalAddressSEPA() {
        return new PostalAddressSEPA();
    }

    public PurposeSEPA createPurposeSEPA() {
        return new PurposeSEPA();
    }

    public RemittanceInformationSEPA1Choice createRemittanceInformationSEPA1Choice() {
        return new RemittanceInformationSEPA1Choice();
    }

    public ServiceLevel createServiceLevel() {
        return new ServiceLevel();
    }

    public StructuredRemittanceInformationSEPA1 createStructuredRemittanceInformationSEPA1() {
        return new StructuredRemittanceInformationSEPA1();
    }

    public LocalInstrumentSEPA createLocalInstrumentSEPA() {
        return new LocalInstrumentSEPA();
    }

    /**
     * Wraps value in a JAXBElement named by _Document_QNAME, with Document as its declared type.
     * The null scope makes this a global element, which lets it stand as the document root.
     */
    @XmlElementDecl(namespace = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", name = "Document")
    public JAXBElement<Document> createDocument(Document value) {
        return new JAXBElement<Document>(_Document_QNAME, Document.class, null, value);
    }

}
