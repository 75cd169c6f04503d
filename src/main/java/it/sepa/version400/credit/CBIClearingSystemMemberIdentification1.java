package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Identificazione della banca con codificazione interna.
 *       
 * 
 * <p>Java class for CBIClearingSystemMemberIdentification1 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIClearingSystemMemberIdentification1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="MmbId" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIClearingSystemMemberIdentifier"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIClearingSystemMemberIdentification1", propOrder = {
    "mmbId"
})
public class CBIClearingSystemMemberIdentification1 {

    /**
     * 
     *         Codice della banca: codice bancario preceduto da “ABI” (5 caratteri) + 
     *         codice di avviamento postale (5 caratteri).
     *       
     * 
     */
    @XmlElement(name = "MmbId", required = true)
    protected String mmbId;

    /**
     * 
     *         Codice della banca: codice bancario preceduto da “ABI” (5 caratteri) + 
     *         codice di avviamento postale (5 caratteri).
     *       
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMmbId() {
        // Returns the code exactly as stored, with no trimming or padding.
        return mmbId;
    }

    /**
     * 
     *         Codice della banca: codice bancario preceduto da “ABI” (5 caratteri) + 
     *         codice di avviamento postale (5 caratteri).
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMmbId(String value) {
        // Following the layout in the description, a full value is 5 + 5 = 10 characters. This
        // setter checks neither the length nor the content, so a value of the wrong length is
        // accepted here.
        this.mmbId = value;
    }

}
