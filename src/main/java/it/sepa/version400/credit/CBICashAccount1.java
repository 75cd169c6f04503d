package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Identificazione del conto del beneficiario
 *       
 * 
 * <p>Java class for CBICashAccount1 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBICashAccount1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Id" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIAccountIdentification1"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBICashAccount1", propOrder = {
    "id"
})
public class CBICashAccount1 {

    /**
     * 
     *         Identificazione del conto.
     *       
     * 
     */
    @XmlElement(name = "Id", required = true)
    protected CBIAccountIdentification1 id;

    /**
     * 
     *         Identificazione del conto.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIAccountIdentification1 }
     *     
     */
    public CBIAccountIdentification1 getId() {
        // Returns null until set or unmarshalled. The IBAN sits one level further down, in
        // getId().getIBAN(), so both levels need a null check.
        return id;
    }

    /**
     * 
     *         Identificazione del conto.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIAccountIdentification1 }
     *     
     */
    public void setId(CBIAccountIdentification1 value) {
        // The account identification is stored by reference, not copied, so sharing one instance
        // between two accounts links their IBANs.
        this.id = value;
    }

}
