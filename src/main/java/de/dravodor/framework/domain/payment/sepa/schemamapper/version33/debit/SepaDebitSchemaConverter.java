/*
 * Turns a built direct-debit initiation object into an XML string. toXml places it in a Document
 * root, wraps that in a JAXBElement from the generated ObjectFactory and passes it to getAsString.
 * getAsString creates a JAXB context over the generated package, gets a marshaller configured by
 * SepaHelper from the country code and schema location, and writes into a StringWriter. Any
 * JAXBException is rethrown as an unchecked EsbException.
 */
package de.dravodor.framework.domain.payment.sepa.schemamapper.version33.debit;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import de.daltarel.version33.debit.CustomerDirectDebitInitiationV02;
import de.daltarel.version33.debit.Document;
import de.daltarel.version33.debit.ObjectFactory;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class SepaDebitSchemaConverter{

    /**
     * Package of the generated schema classes, used as the JAXB context path.
     */
    private static final String JAXB_CONTEXT_PATH = "de.daltarel.version33.debit";

    /**
     * A namespace followed by a space and a schema file name; passed unchanged to
     * SepaHelper.getMarshaller together with the country code.
     */
    private static final String SCHEMA_LOCATION = "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02 pain.008.001.02.xsd";

    public String toXml(final CustomerDirectDebitInitiationV02 data, String countryIsoCode) {
        try {
            Document doc = new Document();
            doc.setCstmrDrctDbtInitn(data);
            ObjectFactory objFac = new ObjectFactory();
            JAXBElement<Document> result = objFac.createDocument(doc);
            return getAsString(result, countryIsoCode);
        } catch (JAXBException e) {
            throw new EsbException(e);
        }
    }

    private String getAsString(final JAXBElement<Document> element, String countryIsoCode) throws JAXBException {
        // A new context is built on every call, and the thread's context class loader is used to
        // find the generated classes.
        JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_PATH, Thread.currentThread().getContextClassLoader());
        Marshaller marshaller = SepaHelper.getMarshaller(context, countryIsoCode, SCHEMA_LOCATION);
        StringWriter sw = new StringWriter();
        marshaller.marshal(element, sw);
        return sw.toString();
    }

}
