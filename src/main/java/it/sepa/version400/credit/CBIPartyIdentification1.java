package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Dati identificativi della controparte.
 *       
 * 
 * <p>Java class for CBIPartyIdentification1 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIPartyIdentification1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Nm" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}Max70Text" minOccurs="0"/>
 *         &lt;element name="Id" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIIdType1"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIPartyIdentification1", propOrder = {
    "nm",
    "id"
})
public class CBIPartyIdentification1 {

    /**
     * 
     *         Nome del creditor del mandato.
     *       
     * 
     */
    @XmlElement(name = "Nm")
    protected String nm;
    /**
     * 
     *         Codice fiscale del creditor del mandato.
     *       
     * 
     */
    @XmlElement(name = "Id", required = true)
    protected CBIIdType1 id;

    /**
     * 
     *         Nome del creditor del mandato.
     *       
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNm() {
        // May be null, since Nm is optional. Its schema type, Max70Text, is not checked by this
        // class.
        return nm;
    }

    /**
     * 
     *         Nome del creditor del mandato.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNm(String value) {
        // Any string is accepted. Only schema validation of the XML would reject a value that
        // breaks Max70Text.
        this.nm = value;
    }

    /**
     * 
     *         Codice fiscale del creditor del mandato.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIIdType1 }
     *     
     */
    public CBIIdType1 getId() {
        // Id is required while Nm is not. Id is written after Nm, as propOrder specifies.
        return id;
    }

    /**
     * 
     *         Codice fiscale del creditor del mandato.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIIdType1 }
     *     
     */
    public void setId(CBIIdType1 value) {
        // Null drops the required Id element from the output. The CBIIdType1 wraps an Othr list
        // that must itself be non-empty.
        this.id = value;
    }

}
