package de.daltarel.version33;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The generated schema packages each bind into a JAXBContext, as the SEPA converters build them. */
class SchemaContextTest {

    @ParameterizedTest
    @ValueSource(strings = { "de.daltarel.version33.credit", "de.daltarel.version33.debit", "it.sepa.version400.credit" })
    void contextBuilds(String contextPath) throws Exception {
        assertNotNull(JAXBContext.newInstance(contextPath, getClass().getClassLoader()).createMarshaller());
    }
}
