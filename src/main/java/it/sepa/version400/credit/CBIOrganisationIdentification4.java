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
 * <p>Java class for CBIOrganisationIdentification4 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIOrganisationIdentification4">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Othr" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIGenericIdentification2"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIOrganisationIdentification4", propOrder = {
    "othr"
})
public class CBIOrganisationIdentification4 {

    // A single Othr of type CBIGenericIdentification2, which needs both Id and Issr, unlike the
    // type in CBIOrganisationIdentification3.
    @XmlElement(name = "Othr", required = true)
    protected CBIGenericIdentification2 othr;

    /**
     * Gets the value of the othr property.
     * 
     * @return
     *     possible object is
     *     {@link CBIGenericIdentification2 }
     *     
     */
    public CBIGenericIdentification2 getOthr() {
        return othr;
    }

    /**
     * Sets the value of the othr property.
     * 
     * @param value
     *     allowed object is
     *     {@link CBIGenericIdentification2 }
     *     
     */
    public void setOthr(CBIGenericIdentification2 value) {
        // Replaces any earlier value. Null drops the required Othr from the XML.
        this.othr = value;
    }

}
