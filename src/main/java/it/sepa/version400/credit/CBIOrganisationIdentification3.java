package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Codice fiscale.
 *       
 * 
 * <p>Java class for CBIOrganisationIdentification3 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIOrganisationIdentification3">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Othr" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIGenericIdentification1"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIOrganisationIdentification3", propOrder = {
    "othr"
})
public class CBIOrganisationIdentification3 {

    // A single Othr here, unlike the list in CBIOrganisationIdentification1, so a second
    // identifier cannot be held.
    @XmlElement(name = "Othr", required = true)
    protected CBIGenericIdentification1 othr;

    /**
     * Gets the value of the othr property.
     * 
     * @return
     *     possible object is
     *     {@link CBIGenericIdentification1 }
     *     
     */
    public CBIGenericIdentification1 getOthr() {
        return othr;
    }

    /**
     * Sets the value of the othr property.
     * 
     * @param value
     *     allowed object is
     *     {@link CBIGenericIdentification1 }
     *     
     */
    public void setOthr(CBIGenericIdentification1 value) {
        // Replaces any earlier value. Null drops the required Othr from the XML.
        this.othr = value;
    }

}
