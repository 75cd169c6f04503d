package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *              Identificativo univoco della controparte.
 *             
 * 
 * <p>Java class for CBIParty1Choice complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIParty1Choice">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OrgId" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIOrganisationIdentification2" minOccurs="0"/>
 *         &lt;element name="PrvtId" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIPersonIdentification1" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIParty1Choice", propOrder = {
    "orgId",
    "prvtId"
})
public class CBIParty1Choice {

    /**
     * 
     *         Identificativo organizzazione.
     *       
     * 
     */
    @XmlElement(name = "OrgId")
    protected CBIOrganisationIdentification2 orgId;
    /**
     * 
     *         Identificativo persona.
     *       
     * 
     */
    @XmlElement(name = "PrvtId")
    protected CBIPersonIdentification1 prvtId;

    /**
     * 
     *         Identificativo organizzazione.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIOrganisationIdentification2 }
     *     
     */
    public CBIOrganisationIdentification2 getOrgId() {
        // Despite the name, the schema here is a sequence of two optional elements. Nothing in
        // this class ensures that exactly one is set.
        return orgId;
    }

    /**
     * 
     *         Identificativo organizzazione.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIOrganisationIdentification2 }
     *     
     */
    public void setOrgId(CBIOrganisationIdentification2 value) {
        // Setting OrgId does not clear PrvtId. If both are set, both are written, with OrgId
        // first.
        this.orgId = value;
    }

    /**
     * 
     *         Identificativo persona.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIPersonIdentification1 }
     *     
     */
    public CBIPersonIdentification1 getPrvtId() {
        // Null is normal here when the party is identified by OrgId instead.
        return prvtId;
    }

    /**
     * 
     *         Identificativo persona.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIPersonIdentification1 }
     *     
     */
    public void setPrvtId(CBIPersonIdentification1 value) {
        // Setting null removes PrvtId from the output. An object with neither value set marshals
        // to an empty Id element.
        this.prvtId = value;
    }

}
