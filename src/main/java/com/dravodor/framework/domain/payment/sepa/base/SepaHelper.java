/*
 * Configures a JAXB Marshaller for writing SEPA XML: indented UTF-8 output that carries the given
 * schema location.
 */
package com.dravodor.framework.domain.payment.sepa.base;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public final class SepaHelper {

    private SepaHelper() {
    }

    /**
     * Marshaller writing formatted UTF-8 with the given xsi:schemaLocation.
     */
    public static Marshaller getMarshaller(JAXBContext context, String countryIsoCode, String schemaLocation)
            throws JAXBException {
        Marshaller marshaller = context.createMarshaller();
        // Formatted output indents the XML. The encoding property governs both the bytes written
        // and the encoding named in the XML declaration.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        marshaller.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, schemaLocation);
        return marshaller;
    }
}
