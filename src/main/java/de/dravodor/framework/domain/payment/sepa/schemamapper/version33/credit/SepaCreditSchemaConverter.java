package de.dravodor.framework.domain.payment.sepa.schemamapper.version33.credit;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import de.daltarel.version33.credit.CustomerCreditTransferInitiationV03;
import de.daltarel.version33.credit.Document;
import de.daltarel.version33.credit.ObjectFactory;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Converts SEPA schema objects into XML
 */
public class SepaCreditSchemaConverter {

	/**
	 * The JAXB context path: the package holding the generated pain.001.001.03 classes and their
	 * ObjectFactory.
	 */
	private static final String JAXB_CONTEXT_PATH = "de.daltarel.version33.credit";
	/**
	 * Namespace URI and XSD file name separated by a space, the pair format xsi:schemaLocation
	 * expects.
	 */
	private static final String SCHEMA_LOCATION = 
			"urn:iso:std:iso:20022:tech:xsd:pain.001.001.03 pain.001.001.03.xsd";

	/**
	 * Converts an instance of {@link CustomerCreditTransferInitiationV03} to
	 * its XML representation.
	 * 
	 * @param data Data to convert.
	 * @param countryIsoCode Country where the payment is performed.
	 * @return XML representing the input data
	 */
	public String toXml(CustomerCreditTransferInitiationV03 data, String countryIsoCode) {
		
		try {
			final Document doc = new Document();
			doc.setCstmrCdtTrfInitn(data);
			// The generated Document needs the JAXBElement from ObjectFactory, which carries the
			// root element name the marshaller requires.
			final JAXBElement<Document> element = new ObjectFactory().createDocument(doc);
			return getAsString(element, countryIsoCode);
		}
		catch (JAXBException e) {
			// Wraps the checked JAXBException in EsbException so callers of toXml handle no
			// checked exception.
			throw new EsbException(e);
		}
	}

	/**
	 * Converts an element to its XML representation.
	 * 
	 * @param element Element to convert.
	 * @param countryIsoCode Country where the payment is performed.
	 * @return XML representation of the input data
	 * @throws JAXBException If some error occurs.
	 */
	private String getAsString(JAXBElement<Document> element, String countryIsoCode) throws JAXBException {
		// A new context is built on every call. It is resolved through the calling thread's
		// context class loader rather than this class's loader.
		JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_PATH, 
				Thread.currentThread().getContextClassLoader());
		// The country code is passed only to SepaHelper, which configures the marshaller with it.
		Marshaller marshaller = SepaHelper.getMarshaller(context, countryIsoCode, SCHEMA_LOCATION);
		StringWriter sw = new StringWriter();
		marshaller.marshal(element, sw);
		return sw.toString();
	}
	
}
