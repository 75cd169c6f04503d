package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Richiesta di pagamento con firma applicativa.
 *       
 * 
 * <p>Java class for CBIEnvelPaymentRequest.00.04.00 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIEnvelPaymentRequest.00.04.00">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CBIPaymentRequest" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIPaymentRequest.00.04.00" minOccurs="0"/>
 *         &lt;element name="CBISgnInf" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBISgnInf.00.01" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIEnvelPaymentRequest.00.04.00", namespace = "urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00", propOrder = {
    "cbiPaymentRequest",
    "cbiSgnInf"
})
public class CBIEnvelPaymentRequest000400 {

    /**
     * 
     *         Richiesta di pagamento SDD Interbancario.
     *       
     * 
     */
    @XmlElement(name = "CBIPaymentRequest", namespace = "urn:CBI:xsd:CBIPaymentRequest.00.04.00")
    protected CBIPaymentRequest000400 cbiPaymentRequest;
    /**
     * 
     *         Informazioni firma applicativa.
     *       
     * 
     */
    @XmlElement(name = "CBISgnInf")
    protected CBISgnInf00104 cbiSgnInf;

    /**
     * 
     *         Richiesta di pagamento SDD Interbancario.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIPaymentRequest000400 }
     *     
     */
    public CBIPaymentRequest000400 getCBIPaymentRequest() {
        // Both child elements are optional, so either getter can return null on a valid message.
        // Check for null before reading nested data.
        return cbiPaymentRequest;
    }

    /**
     * 
     *         Richiesta di pagamento SDD Interbancario.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIPaymentRequest000400 }
     *     
     */
    public void setCBIPaymentRequest(CBIPaymentRequest000400 value) {
        // Setting null drops the CBIPaymentRequest element. propOrder always writes it before
        // CBISgnInf, whatever order the setters are called in.
        this.cbiPaymentRequest = value;
    }

    /**
     * 
     *         Informazioni firma applicativa.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBISgnInf00104 }
     *     
     */
    public CBISgnInf00104 getCBISgnInf() {
        return cbiSgnInf;
    }

    /**
     * 
     *         Informazioni firma applicativa.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBISgnInf00104 }
     *     
     */
    public void setCBISgnInf(CBISgnInf00104 value) {
        // The signature object is stored as given. This class neither links it to the request nor
        // computes it from the request.
        this.cbiSgnInf = value;
    }

}
