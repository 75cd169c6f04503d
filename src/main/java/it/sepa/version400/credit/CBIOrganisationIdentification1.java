package it.sepa.version400.credit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Codice fiscale.
 *       
 * 
 * <p>Java class for CBIOrganisationIdentification1 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIOrganisationIdentification1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Othr" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIGenericIdentification1" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIOrganisationIdentification1", propOrder = {
    "othr"
})
public class CBIOrganisationIdentification1 {

    // The schema needs at least one Othr entry. The list keeps insertion order and allows
    // duplicates, and each entry becomes one Othr element.
    @XmlElement(name = "Othr", required = true)
    protected List<CBIGenericIdentification1> othr;

    /**
     * Gets the value of the othr property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the othr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOthr().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CBIGenericIdentification1 }
     * 
     * 
     */
    public List<CBIGenericIdentification1> getOthr() {
        // Created lazily so callers can call getOthr().add(...) without a null check. There is no
        // setter, so adding through this list is the only way for callers to fill it.
        if (othr == null) {
            othr = new ArrayList<CBIGenericIdentification1>();
        }
        return this.othr;
    }

}
