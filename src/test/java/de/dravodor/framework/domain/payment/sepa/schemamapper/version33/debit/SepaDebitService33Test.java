/*
 * Checks that SepaDebitService33 writes the same two blocks from SepaTestData.twoBlocks as
 * pain.008.001.02 direct-debit XML. The element texts are read in document order: the header and
 * block counts and sums, local instrument and sequence type for each block, the creditor scheme
 * id, and the mandate data and accounts for each payment. The last assertions cover the missing
 * company BIC, the missing payment BIC and the missing party data.
 */
package de.dravodor.framework.domain.payment.sepa.schemamapper.version33.debit;

import static com.dravodor.framework.domain.payment.sepa.SepaTestData.parse;
import static com.dravodor.framework.domain.payment.sepa.SepaTestData.texts;
import static com.dravodor.framework.domain.payment.sepa.SepaTestData.twoBlocks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class SepaDebitService33Test {

    @Test
    void writesTwoBlocksAsPain008() throws Exception {
        Document doc = parse(new SepaDebitService33().getXML(twoBlocks()));

        assertEquals("urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", doc.getDocumentElement().getNamespaceURI());
        assertEquals(List.of("5", "3", "2"), texts(doc, "NbOfTxs"));
        assertEquals(List.of("700.00", "350.75", "349.25"), texts(doc, "CtrlSum"));
        assertEquals(List.of("DD", "DD"), texts(doc, "PmtMtd"));
        // COR1 is written as CORE.
        assertEquals(List.of("CORE", "B2B"), texts(doc, "LclInstrm"));
        // The first block is expected as a first collection and the second as a recurring one.
        assertEquals(List.of("FRST", "RCUR"), texts(doc, "SeqTp"));
        assertEquals(List.of("2024-03-15", "2024-03-15"), texts(doc, "ReqdColltnDt"));
        // The creditor scheme identifier appears once per block, so it is counted among all Id
        // texts rather than compared by position.
        assertEquals(2, Collections.frequency(texts(doc, "Id"), "DE98ZZZ09999999999"));
        assertEquals(List.of("SEPA", "SEPA"), texts(doc, "Prtry"));
        assertEquals(List.of("E2E-1", "E2E-2", "E2E-3", "E2E-4", "E2E-5"), texts(doc, "EndToEndId"));
        assertEquals(List.of("MND-E2E-1", "MND-E2E-2", "MND-E2E-3", "MND-E2E-4", "MND-E2E-5"), texts(doc, "MndtId"));
        // All five mandates are expected to share one signature date and to be unamended.
        assertEquals(Collections.nCopies(5, "2019-06-01"), texts(doc, "DtOfSgntr"));
        assertEquals(Collections.nCopies(5, "false"), texts(doc, "AmdmntInd"));
        assertEquals(List.of("DE02120300000000202051", "DE89370400440532013000", "DE75512108001245126199",
                "DE12500105170648489890", "DE02100100109307118603", "DE91100000000123456789",
                "DE27100777770209299700"), texts(doc, "IBAN"));

        // No company BIC in the second block and no BIC in its last payment: both agents say
        // NOTPROVIDED. That payment has no party data either, so it has no debtor.
        assertEquals(List.of("BYLADEM1001", "COBADEFFXXX", "SOLADEST600", "INGDDEFFXXX", "MARKDEF1100"),
                texts(doc, "BIC"));
        // Index 1 of CdtrAgt is the second block's own agent, and index 4 of DbtrAgt is the fifth
        // payment's agent.
        assertTrue(texts(doc, "CdtrAgt").get(1).contains("NOTPROVIDED"));
        assertTrue(texts(doc, "DbtrAgt").get(4).contains("NOTPROVIDED"));
        assertEquals(List.of("Anna Berg", "Bruno Kalt", "Carla Dorn", "Dora Esch"), texts(doc, "Dbtr"));
        assertEquals(5, texts(doc, "DbtrAcct").size());
    }
}
