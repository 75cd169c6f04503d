/*
 * Checks that SepaCreditSchemaMapper turns SEPA payment data into an Italian CBI payment request
 * in the urn:CBI 00.04.00 namespace. The data from SepaTestData.twoBlocks is adjusted with an
 * Italian company IBAN and a bank sorting code, then mapped and marshalled by xml(), and the
 * parsed result is read through texts(). The first test maps one block of three payments field by
 * field. The second maps two blocks and expects each block in an envelope of its own with its own
 * count and sum.
 */
package it.dravodor.accounting.domain.payment.sepa.schemamapper.version000400.credit;

import static com.dravodor.framework.domain.payment.sepa.SepaTestData.parse;
import static com.dravodor.framework.domain.payment.sepa.SepaTestData.texts;
import static com.dravodor.framework.domain.payment.sepa.SepaTestData.twoBlocks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

import it.sepa.version400.credit.ObjectFactory;

import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class SepaCreditSchemaMapperTest {

    @Test
    void mapsOneBlockOfThreePaymentsToACbiRequest() throws Exception {
        SepaData data = twoBlocks();
        // Removing the second block leaves one block of three payments.
        data.setCountryIsoCode("IT");
        data.getPaymentInfos().remove(1);
        PaymentInfoData block = data.getPaymentInfos().get(0);
        // The company IBAN is expected first among the IBANs, ahead of the three creditors' IBANs.
        block.setCompanyIban("IT60X0542811101000000123456");
        // Only the first five digits of this code, "03069", are expected in MmbId.
        block.setBankSortingCode("0306909606");
        for (PaymentData payment : block.getPayments()) {
            // The instruction id is built from each end-to-end id, for example "INSTR-E2E-1".
            payment.setPaymentInstrID("INSTR-" + payment.getPaymentEndToEndID());
        }

        Document doc = parse(xml(data));

        assertEquals("urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00", doc.getDocumentElement().getNamespaceURI());
        assertEquals(List.of("MSG-0001"), texts(doc, "MsgId"));
        assertEquals(List.of("3"), texts(doc, "NbOfTxs"));
        assertEquals(List.of("350.75"), texts(doc, "CtrlSum"));
        assertEquals(List.of("CBI"), texts(doc, "Issr"));
        assertTrue(texts(doc, "Id").contains("CUC0001"));
        assertEquals(List.of("PMT-A"), texts(doc, "PmtInfId"));
        // The payment method is TRA for the block, and each payment carries the category purpose
        // SUPP.
        assertEquals(List.of("TRA"), texts(doc, "PmtMtd"));
        assertEquals(List.of("2024-03-15"), texts(doc, "ReqdExctnDt"));
        // The debtor name comes from the test data's company.
        assertEquals(List.of("Dravodor GmbH"), texts(doc, "Dbtr"));
        assertEquals(List.of("03069"), texts(doc, "MmbId"));
        assertEquals(List.of("IT60X0542811101000000123456", "DE89370400440532013000", "DE75512108001245126199",
                "DE12500105170648489890"), texts(doc, "IBAN"));
        assertEquals(List.of("INSTR-E2E-1", "INSTR-E2E-2", "INSTR-E2E-3"), texts(doc, "InstrId"));
        assertEquals(List.of("E2E-1", "E2E-2", "E2E-3"), texts(doc, "EndToEndId"));
        assertEquals(List.of("SUPP", "SUPP", "SUPP"), texts(doc, "CtgyPurp"));
        assertEquals(List.of("100.00", "200.50", "50.25"), texts(doc, "InstdAmt"));
        assertEquals("EUR", ((Element) doc.getElementsByTagNameNS("*", "InstdAmt").item(2)).getAttribute("Ccy"));
        assertEquals(List.of("Anna Berg", "Bruno Kalt", "Carla Dorn"), texts(doc, "Cdtr"));
        assertEquals(List.of("Invoice E2E-1", "Invoice E2E-2", "Invoice E2E-3"), texts(doc, "Ustrd"));
    }

    @Test
    void eachBlockGoesInAnEnvelopeOfItsOwnWithItsCountAndSum() throws Exception {
        SepaData data = twoBlocks();
        data.getPaymentInfos().get(1).getPayments().remove(1);
        // Each block needs its own company IBAN and sorting code, because each block is mapped
        // into its own envelope.
        for (PaymentInfoData block : data.getPaymentInfos()) {
            block.setCompanyIban("IT60X0542811101000000123456");
            block.setBankSortingCode("0306909606");
        }

        Document doc = parse(xml(data));

        // Two blocks give two CBIEnvelPaymentRequest elements, in block order.
        assertEquals(2, doc.getElementsByTagNameNS("*", "CBIEnvelPaymentRequest").getLength());
        assertEquals(List.of("PMT-A", "PMT-B"), texts(doc, "PmtInfId"));
        assertEquals(List.of("3", "2"), texts(doc, "NbOfTxs"));
        assertEquals(List.of("350.75", "349.25"), texts(doc, "CtrlSum"));
        assertEquals(List.of("E2E-1", "E2E-2", "E2E-3", "E2E-4"), texts(doc, "EndToEndId"));
    }

    private static String xml(SepaData data) throws Exception {
        // A new JAXB context is built from the package name on each call.
        Marshaller marshaller = JAXBContext.newInstance("it.sepa.version400.credit").createMarshaller();
        StringWriter xml = new StringWriter();
        // The mapper's result is wrapped through the ObjectFactory as the CBIBdyPaymentRequest
        // root element, so the marshaller has a root element to write.
        marshaller.marshal(new ObjectFactory().createCBIBdyPaymentRequest(new SepaCreditSchemaMapper().toSchema(data)), xml);
        return xml.toString();
    }
}
