/*
 * Builds a minimal JPK through the ObjectFactory, marshals it with JAXB and checks the namespace,
 * the enum and attribute output, and that Naglowek, Podmiot1 and Deklaracja appear in that order.
 * The JPK holds a header with a form code, a subject that is a non-natural person with role
 * Podatnik, and a declaration header with a system code.
 */
package pl.ellenor.v7version10.vat;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class JPKTest {

    @Test
    void marshalsHeadersWithFormCodesAndCompanyInSchemaOrder() throws Exception {
        ObjectFactory factory = new ObjectFactory();
        JPK jpk = factory.createJPK();
        JPK.Naglowek naglowek = factory.createJPKNaglowek();
        TNaglowek.KodFormularza kod = factory.createTNaglowekKodFormularza();
        // The enum constant JPK_VAT is expected as the element text JPK_VAT.
        kod.setValue(TKodFormularza.JPK_VAT);
        naglowek.setKodFormularza(kod);
        jpk.setNaglowek(naglowek);
        JPK.Podmiot1 podmiot = factory.createJPKPodmiot1();
        TPodmiotDowolnyBezAdresu.OsobaNiefizyczna firma = factory.createTPodmiotDowolnyBezAdresuOsobaNiefizyczna();
        firma.setNIP("5260001246");
        firma.setEmail("biuro@example.pl");
        podmiot.setOsobaNiefizyczna(firma);
        podmiot.setRola("Podatnik");
        jpk.setPodmiot1(podmiot);
        JPK.Deklaracja deklaracja = factory.createJPKDeklaracja();
        JPK.Deklaracja.Naglowek naglowekDekl = factory.createJPKDeklaracjaNaglowek();
        JPK.Deklaracja.Naglowek.KodFormularzaDekl kodDekl = factory.createJPKDeklaracjaNaglowekKodFormularzaDekl();
        // VAT_7 is expected to marshal as VAT-7, with the system code written as the attribute
        // kodSystemowy.
        kodDekl.setValue(TKodFormularzaVAT7.VAT_7);
        kodDekl.setKodSystemowy("VAT-7 (21)");
        naglowekDekl.setKodFormularzaDekl(kodDekl);
        deklaracja.setNaglowek(naglowekDekl);
        jpk.setDeklaracja(deklaracja);

        StringWriter xml = new StringWriter();
        // Unformatted output, so the nested subject elements are expected with no whitespace
        // between them.
        JAXBContext.newInstance("pl.ellenor.v7version10.vat").createMarshaller().marshal(jpk, xml);
        String out = xml.toString();

        assertTrue(out.contains("JPK xmlns=\"http://crd.gov.pl/wzor/2020/05/08/9393/\""), out);
        assertTrue(out.contains(">JPK_VAT</KodFormularza>"), out);
        assertTrue(out.contains("<KodFormularzaDekl kodSystemowy=\"VAT-7 (21)\">VAT-7</KodFormularzaDekl>"), out);
        assertTrue(out.contains("<Podmiot1 rola=\"Podatnik\"><OsobaNiefizyczna><NIP>5260001246</NIP><Email>"), out);
        assertTrue(out.indexOf("<Naglowek>") < out.indexOf("<Podmiot1") && out.indexOf("<Podmiot1") < out.indexOf("<Deklaracja>"), out);
    }
}
