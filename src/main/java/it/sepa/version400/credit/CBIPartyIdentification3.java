package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *        Contiene nome ed dati identificativi della controparte.
 * 
 *        Succede a CBIPartyIdentification2 con la sostituzione di 
 *        CBIIdType2 con CBIParty1Choice.
 *      
 * 
 * <p>Java class for CBIPartyIdentification3 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIPartyIdentification3">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Nm" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}Max70Text"/>
 *         &lt;element name="PstlAdr" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIPostalAddress6" minOccurs="0"/>
 *         &lt;element name="Id" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIParty1Choice" minOccurs="0"/>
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
@XmlType(name = "CBIPartyIdentification3", propOrder = {
    "nm",
    "pstlAdr",
    "id",
    "ctryOfRes"
})
public class CBIPartyIdentification3 {

    /**
     * 
     *         Nome del beneficiario.
     *       
     * 
     */
    @XmlElement(name = "Nm", required = true)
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
    protected CBIParty1Choice id;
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
        // Nm is required here, unlike in CBIPartyIdentification2, yet a fresh object still returns
        // null until a value is set.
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
        // Null drops the required Nm from the output. Any non-null string is accepted, and
        // Max70Text is not checked.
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
        // Optional; null is normal when no address is given.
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
        // Stored by reference. Null omits PstlAdr, which is otherwise written between Nm and Id.
        this.pstlAdr = value;
    }

    /**
     * 
     *         Codice fiscale del beneficiario.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIParty1Choice }
     *     
     */
    public CBIParty1Choice getId() {
        // Returns the CBIParty1Choice wrapper, which may hold OrgId, PrvtId, both or neither, so
        // check both inside it.
        return id;
    }

    /**
     * 
     *         Codice fiscale del beneficiario.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIParty1Choice }
     *     
     */
    public void setId(CBIParty1Choice value) {
        // Null omits Id. A non-null wrapper with nothing set still writes an empty Id element.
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
        // A plain String; CBICountryCode is not enforced here.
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
        // Written last, after Id, regardless of the order in which the setters are called.
        this.ctryOfRes = value;
    }

}
