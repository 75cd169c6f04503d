/*
 * JAXB-bound value type for the schema complex type TIdentyfikatorOsobyNiefizycznej. It holds two
 * strings, written as the NIP and PelnaNazwa elements in that order and both marked required. With
 * field access, JAXB reads the annotated fields directly, so the getNIP/setNIP accessor names play
 * no part in the XML names.
 */
package pl.ellenor.v7version10.vat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIdentyfikatorOsobyNiefizycznej", propOrder = {
    "nip",
    "pelnaNazwa"
})
@XmlSeeAlso({
    // Listing this nested subclass adds it to any JAXB context created for this class, so it can
    // be bound as well.
    TPodmiotDowolnyBezAdresu.OsobaNiefizyczna.class
})
public class TIdentyfikatorOsobyNiefizycznej {

    @XmlElement(name = "NIP", required = true)
    protected String nip;
    @XmlElement(name = "PelnaNazwa", required = true)
    protected String pelnaNazwa;

    public String getNIP() {
        return nip;
    }

    public void setNIP(String value) {
        this.nip = value;
    }

    public String getPelnaNazwa() {
        return pelnaNazwa;
    }

    public void setPelnaNazwa(String value) {
        this.pelnaNazwa = value;
    }

}
