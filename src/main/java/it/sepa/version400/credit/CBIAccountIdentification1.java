package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *        Succede a CBIAccountIdentification1 con la sostituzione di
 *        BBANAccountId con IBAN.
 *     
 * 
 * <p>Java class for CBIAccountIdentification1 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIAccountIdentification1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IBAN" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIIBANIdentifier"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIAccountIdentification1", propOrder = {
    "iban"
})
public class CBIAccountIdentification1 {

    // The XML element is IBAN but the Java field is iban. propOrder above names the field, so
    // renaming the field means updating propOrder too, or JAXB rejects the class.
    @XmlElement(name = "IBAN", required = true)
    protected String iban;

    /**
     * Gets the value of the iban property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIBAN() {
        return iban;
    }

    /**
     * Sets the value of the iban property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIBAN(String value) {
        // The value is stored as given, with no format or length check. With field access, JAXB
        // also bypasses this setter when unmarshalling.
        this.iban = value;
    }

}
