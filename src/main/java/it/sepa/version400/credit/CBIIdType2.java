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
 * <p>Java class for CBIIdType2 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIIdType2">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OrgId" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIOrganisationIdentification3"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIIdType2", propOrder = {
    "orgId"
})
public class CBIIdType2 {

    // Holds CBIOrganisationIdentification3, which has a single CBIGenericIdentification1. By
    // contrast, CBIIdType1 allows several entries and CBIIdType3 uses CBIGenericIdentification2.
    @XmlElement(name = "OrgId", required = true)
    protected CBIOrganisationIdentification3 orgId;

    /**
     * Gets the value of the orgId property.
     * 
     * @return
     *     possible object is
     *     {@link CBIOrganisationIdentification3 }
     *     
     */
    public CBIOrganisationIdentification3 getOrgId() {
        return orgId;
    }

    /**
     * Sets the value of the orgId property.
     * 
     * @param value
     *     allowed object is
     *     {@link CBIOrganisationIdentification3 }
     *     
     */
    public void setOrgId(CBIOrganisationIdentification3 value) {
        // Stored by reference. Null leaves the required OrgId out of the XML.
        this.orgId = value;
    }

}
