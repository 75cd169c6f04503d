/*
 * Builds a two-block SEPA direct-debit data set whose header totals match its blocks. It also
 * parses written XML so that tests can read element texts by local name.
 */
package com.dravodor.framework.domain.payment.sepa;

import com.dravodor.framework.domain.payment.sepa.data.MandateData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.SepaLocalInstrumentTypeEnum;
import com.dravodor.framework.domain.payment.sepa.data.SepaSequenceTypeEnum;

import java.io.StringReader;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * SEPA data of two blocks (3 and 2 payments, 700.00 in all) and reading of the written XML.
 */
public final class SepaTestData {

    private SepaTestData() {
    }

    /**
     * Gives midnight of that day in the JVM's default time zone, so the instant depends on where
     * the test runs.
     */
    public static Date date(String isoDate) {
        return Date.from(LocalDate.parse(isoDate).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Null arguments are stored as given; the header, blocks and payments each leave different ids
     * null.
     */
    public static PartyData party(String name, String senderId, String creditorId) {
        PartyData party = new PartyData();
        party.setName(name);
        party.setSenderId(senderId);
        party.setCreditorID(creditorId);
        return party;
    }

    /** The last payment of the second block has neither party data nor BIC. */
    public static SepaData twoBlocks() {
        SepaData data = new SepaData();
        data.setCountryIsoCode("DE");
        SepaHeaderData header = new SepaHeaderData();
        header.setMessageID("MSG-0001");
        header.setCreationDateTime(new Date());
        // The header totals are 3 + 2 = 5 transactions and 350.75 + 349.25 = 700.00; only the
        // creation time changes from run to run.
        header.setNumberOfTransactions(5);
        header.setControlSum(new BigDecimal("700.00"));
        header.setInitiatingParty(party("Dravodor GmbH", "CUC0001", null));
        data.setHeader(header);
        // Block A sums 100.00 + 200.50 + 50.25 = 350.75 and is a FRST collection under COR1.
        PaymentInfoData a = block("PMT-A", "DE02120300000000202051", "BYLADEM1001", SepaSequenceTypeEnum.FRST,
                SepaLocalInstrumentTypeEnum.COR1, "350.75");
        a.getPayments().add(payment("E2E-1", "100.00", "DE89370400440532013000", "COBADEFFXXX", "Anna Berg"));
        a.getPayments().add(payment("E2E-2", "200.50", "DE75512108001245126199", "SOLADEST600", "Bruno Kalt"));
        a.getPayments().add(payment("E2E-3", "50.25", "DE12500105170648489890", "INGDDEFFXXX", "Carla Dorn"));
        // Block B has no company BIC and sums 300.00 + 49.25 = 349.25.
        PaymentInfoData b = block("PMT-B", "DE02100100109307118603", null, SepaSequenceTypeEnum.RCUR,
                SepaLocalInstrumentTypeEnum.B2B, "349.25");
        b.getPayments().add(payment("E2E-4", "300.00", "DE91100000000123456789", "MARKDEF1100", "Dora Esch"));
        // A null name gives the payment no party data at all, rather than a party with a null
        // name.
        b.getPayments().add(payment("E2E-5", "49.25", "DE27100777770209299700", null, null));
        data.getPaymentInfos().add(a);
        data.getPaymentInfos().add(b);
        return data;
    }

    private static PaymentInfoData block(String id, String iban, String bic, SepaSequenceTypeEnum sequenceType,
            SepaLocalInstrumentTypeEnum localInstrument, String controlSum) {
        PaymentInfoData block = new PaymentInfoData();
        block.setPaymentInfoID(id);
        block.setRequestedExecutionDate(date("2024-03-15"));
        block.setControlSum(new BigDecimal(controlSum));
        // The count comes from the id, not the payments: only PMT-A gets 3, and any other block id
        // gets 2 however many payments it holds.
        block.setNumberOfTransactions(id.equals("PMT-A") ? 3 : 2);
        // The block party carries the creditor id and no sender id, the reverse of the header's
        // initiating party.
        block.setPartyData(party("Dravodor GmbH", null, "DE98ZZZ09999999999"));
        block.setCompanyIban(iban);
        block.setCompanyBic(bic);
        block.setSequenceType(sequenceType);
        block.setSepaLocalInstrumentType(localInstrument);
        return block;
    }

    private static PaymentData payment(String endToEndId, String amount, String iban, String bic, String name) {
        PaymentData payment = new PaymentData();
        payment.setPaymentEndToEndID(endToEndId);
        payment.setAmount(new BigDecimal(amount));
        payment.setCurrencyCode("EUR");
        payment.setIban(iban);
        payment.setBic(bic);
        payment.setPartyData(name == null ? null : party(name, null, null));
        // The remittance text and mandate id both derive from the end-to-end id, and every mandate
        // has the same date.
        payment.setUnstructuredRemittanceInfoID("Invoice " + endToEndId);
        MandateData mandate = new MandateData();
        mandate.setMandateID("MND-" + endToEndId);
        mandate.setMandateDate(date("2019-06-01"));
        payment.setMandateData(mandate);
        return payment;
    }

    public static Document parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required for getElementsByTagNameNS in texts to match elements by
        // local name.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    /** Texts of all elements of that local name, in document order. */
    public static List<String> texts(Document doc, String localName) {
        // The "*" namespace matches any namespace, so the lookup works whatever namespace the
        // written document declares.
        NodeList nodes = doc.getElementsByTagNameNS("*", localName);
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < nodes.getLength(); i++) {
            // Trimmed so that indented output compares equal to the bare value.
            result.add(nodes.item(i).getTextContent().trim());
        }
        return result;
    }
}
