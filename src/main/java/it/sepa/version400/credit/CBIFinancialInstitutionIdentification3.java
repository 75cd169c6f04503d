package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *        Succede a CBIFinancialInstitutionIdentification1 con la 
 *        possibilità di specificare un identificativo alternativo alla 
 *        banca.
 *     
 * 
 * <p>Java class for CBIFinancialInstitutionIdentification3 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIFinancialInstitutionIdentification3">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BIC" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIBICIdentifier" minOccurs="0"/>
 *         &lt;element name="ClrSysMmbId" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIClearingSystemMemberIdentification1"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIFinancialInstitutionIdentification3", propOrder = {
    "bic",
    "clrSysMmbId"
})
public class CBIFinancialInstitutionIdentification3 {

    // Optional: a null value means no BIC element is written.
    @XmlElement(name = "BIC")
    protected String bic;
    // Required, and written after BIC as propOrder specifies. The schema fixes this order, so
    // swapping the propOrder entries would produce XML that fails validation.
    @XmlElement(name = "ClrSysMmbId", required = true)
    protected CBIClearingSystemMemberIdentification1 clrSysMmbId;

    /**
     * Gets the value of the bic property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBIC() {
        // May be null on valid data, since BIC is optional here. Callers that need a bank
        // identifier should use getClrSysMmbId() when it is null.
        return bic;
    }

    /**
     * Sets the value of the bic property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBIC(String value) {
        this.bic = value;
    }

    /**
     * 
     *         Identificazione della banca con codificazione interna.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIClearingSystemMemberIdentification1 }
     *     
     */
    public CBIClearingSystemMemberIdentification1 getClrSysMmbId() {
        return clrSysMmbId;
    }

    /**
     * 
     *         Identificazione della banca con codificazione interna.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIClearingSystemMemberIdentification1 }
     *     
     */
    public void setClrSysMmbId(CBIClearingSystemMemberIdentification1 value) {
        this.clrSysMmbId = value;
    }

}
