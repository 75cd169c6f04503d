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
 * <p>Java class for CBIIdType3 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIIdType3">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OrgId" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIOrganisationIdentification4"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIIdType3", propOrder = {
    "orgId"
})
public class CBIIdType3 {

    // Holds CBIOrganisationIdentification4, whose single Othr is a CBIGenericIdentification2 with
    // required Id and Issr.
    @XmlElement(name = "OrgId", required = true)
    protected CBIOrganisationIdentification4 orgId;

    /**
     * Gets the value of the orgId property.
     * 
     * @return
     *     possible object is
     *     {@link CBIOrganisationIdentification4 }
     *     
     */
    public CBIOrganisationIdentification4 getOrgId() {
        return orgId;
    }

    /**
     * Sets the value of the orgId property.
     * 
     * @param value
     *     allowed object is
     *     {@link CBIOrganisationIdentification4 }
     *     
     */
    public void setOrgId(CBIOrganisationIdentification4 value) {
        // Stored by reference. Null leaves the required OrgId out of the XML.
        this.orgId = value;
    }

}
