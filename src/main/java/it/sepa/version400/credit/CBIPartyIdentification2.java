package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Dati identificativi  della controparte.
 *       
 * 
 * <p>Java class for CBIPartyIdentification2 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIPartyIdentification2">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Nm" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}Max70Text" minOccurs="0"/>
 *         &lt;element name="PstlAdr" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIPostalAddress6" minOccurs="0"/>
 *         &lt;element name="Id" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIIdType2" minOccurs="0"/>
 *         &lt;element name="CtryOfRes" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBICountryCode" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIPartyIdentification2", propOrder = {
    "nm",
    "pstlAdr",
    "id",
    "ctryOfRes"
})
public class CBIPartyIdentification2 {

    /**
     * 
     *         Nome del beneficiario.
     *       
     * 
     */
    @XmlElement(name = "Nm")
    protected String nm;
    /**
     * 
     *         Indirizzo postale del beneficiario.
     *       
     * 
     */
    @XmlElement(name = "PstlAdr")
    protected CBIPostalAddress6 pstlAdr;
    /**
     * 
     *         Codice fiscale del beneficiario.
     *       
     * 
     */
    @XmlElement(name = "Id")
    protected CBIIdType2 id;
    /**
     * 
     *         Paese di residenza del beneficiario.
     *       
     * 
     */
    @XmlElement(name = "CtryOfRes")
    protected String ctryOfRes;

    /**
     * 
     *         Nome del beneficiario.
     *       
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNm() {
        // Every element in this type is optional, so any getter can return null on a valid
        // message. CBIPartyIdentification3 differs by requiring Nm.
        return nm;
    }

    /**
     * 
     *         Nome del beneficiario.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNm(String value) {
        // Stored as given, with no check against Max70Text.
        this.nm = value;
    }

    /**
     * 
     *         Indirizzo postale del beneficiario.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIPostalAddress6 }
     *     
     */
    public CBIPostalAddress6 getPstlAdr() {
        // Returns null on valid data whenever no address was sent.
        return pstlAdr;
    }

    /**
     * 
     *         Indirizzo postale del beneficiario.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIPostalAddress6 }
     *     
     */
    public void setPstlAdr(CBIPostalAddress6 value) {
        // Stored by reference. Null omits PstlAdr.
        this.pstlAdr = value;
    }

    /**
     * 
     *         Codice fiscale del beneficiario.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIIdType2 }
     *     
     */
    public CBIIdType2 getId() {
        // CBIIdType2 holds a single identifier. CBIPartyIdentification3 uses CBIParty1Choice in
        // this position instead.
        return id;
    }

    /**
     * 
     *         Codice fiscale del beneficiario.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIIdType2 }
     *     
     */
    public void setId(CBIIdType2 value) {
        // Null omits the Id element entirely. Any CBIIdType2 instance is accepted as given.
        this.id = value;
    }

    /**
     * 
     *         Paese di residenza del beneficiario.
     *       
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCtryOfRes() {
        // A plain String, so neither this getter nor the setter enforces the CBICountryCode schema
        // type.
        return ctryOfRes;
    }

    /**
     * 
     *         Paese di residenza del beneficiario.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCtryOfRes(String value) {
        // Written last, after Id, whatever order the setters run in.
        this.ctryOfRes = value;
    }

}
