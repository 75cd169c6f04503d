/*
 * Checks that SepaCreditService33 writes the two payment blocks from SepaTestData.twoBlocks as
 * pain.001.001.03 XML. The output is parsed, and texts() collects element text by local name in
 * document order, so each list is checked in the order it is written. The second test expects a
 * currency that the schema does not accept to be rejected with IllegalArgumentException.
 */
package de.dravodor.framework.domain.payment.sepa.schemamapper.version33.credit;

import static com.dravodor.framework.domain.payment.sepa.SepaTestData.parse;
import static com.dravodor.framework.domain.payment.sepa.SepaTestData.texts;
import static com.dravodor.framework.domain.payment.sepa.SepaTestData.twoBlocks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.framework.domain.payment.sepa.data.SepaData;

import java.util.List;

import javax.xml.XMLConstants;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class SepaCreditService33Test {

    @Test
    void writesTwoBlocksAsPain001() throws Exception {
        String xml = new SepaCreditService33().getXML(twoBlocks());
        Document doc = parse(xml);
        Element root = doc.getDocumentElement();

        assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\""));
        assertEquals("urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", root.getNamespaceURI());
        assertEquals("urn:iso:std:iso:20022:tech:xsd:pain.001.001.03 pain.001.001.03.xsd",
                root.getAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "schemaLocation"));
        assertEquals(List.of("MSG-0001"), texts(doc, "MsgId"));
        assertTrue(texts(doc, "CreDtTm").get(0).matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}"));
        // The group header comes first with all 5 payments, then each block with 3 and 2; the sums
        // match, since 350.75 + 349.25 = 700.00.
        assertEquals(List.of("5", "3", "2"), texts(doc, "NbOfTxs"));
        assertEquals(List.of("700.00", "350.75", "349.25"), texts(doc, "CtrlSum"));
        // Many elements are named Id, so only the first one, the initiating party's, is checked.
        assertEquals(List.of("CUC0001"), texts(doc, "Id").subList(0, 1));
        assertEquals(List.of("TRF", "TRF"), texts(doc, "PmtMtd"));
        assertEquals(List.of("2024-03-15", "2024-03-15"), texts(doc, "ReqdExctnDt"));
        assertEquals(List.of("E2E-1", "E2E-2", "E2E-3", "E2E-4", "E2E-5"), texts(doc, "EndToEndId"));
        // Seven IBANs: the company account of each of the 2 blocks, each followed by its block's
        // payments, 2 + 5 = 7.
        assertEquals(List.of("DE02120300000000202051", "DE89370400440532013000", "DE75512108001245126199",
                "DE12500105170648489890", "DE02100100109307118603", "DE91100000000123456789",
                "DE27100777770209299700"), texts(doc, "IBAN"));
        // item(1) is the second payment, which is expected as 200.50 EUR.
        assertEquals("EUR", ((Element) doc.getElementsByTagNameNS("*", "InstdAmt").item(1)).getAttribute("Ccy"));
        assertEquals("200.50", texts(doc, "InstdAmt").get(1));
        assertEquals("Invoice E2E-1", texts(doc, "Ustrd").get(0));

        // The second block has no company BIC: its debtor agent says NOTPROVIDED. The last
        // payment has neither BIC nor party data: no creditor agent and no creditor at all.
        assertEquals(List.of("BYLADEM1001", "COBADEFFXXX", "SOLADEST600", "INGDDEFFXXX", "MARKDEF1100"),
                texts(doc, "BIC"));
        assertEquals(2, texts(doc, "DbtrAgt").size());
        assertTrue(texts(doc, "DbtrAgt").get(1).contains("NOTPROVIDED"));
        assertEquals(4, texts(doc, "CdtrAgt").size());
        assertEquals(List.of("Anna Berg", "Bruno Kalt", "Carla Dorn", "Dora Esch"), texts(doc, "Cdtr"));
        // Even the payment without party data still gets a creditor account, so there are 5.
        assertEquals(5, texts(doc, "CdtrAcct").size());
    }

    @Test
    void aCurrencyTheSchemaDoesNotKnowFailsBeforeAnyXml() {
        SepaData data = twoBlocks();
        // Only the first payment of the second block is switched to USD, and that alone is enough
        // to reject the whole run.
        data.getPaymentInfos().get(1).getPayments().get(0).setCurrencyCode("USD");
        assertThrows(IllegalArgumentException.class, () -> new SepaCreditService33().getXML(data));
    }
}
