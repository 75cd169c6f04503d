package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Classificazione degli assegni.
 *       
 * 
 * <p>Java class for CBICheque1 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBICheque1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ChqTp" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIChequeType1Code" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBICheque1", propOrder = {
    "chqTp"
})
public class CBICheque1 {

    /**
     * 
     *         Classificazione dell’assegno in circuito TARGET+. 
     *         Attributo alternativo a DlvryMtd e CrossingInd.
     *       
     * 
     */
    @XmlElement(name = "ChqTp")
    @XmlSchemaType(name = "string")
    protected CBIChequeType1Code chqTp;

    /**
     * 
     *         Classificazione dell’assegno in circuito TARGET+. 
     *         Attributo alternativo a DlvryMtd e CrossingInd.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIChequeType1Code }
     *     
     */
    public CBIChequeType1Code getChqTp() {
        // Null means the optional ChqTp element is absent. That is a valid state for this type,
        // unlike the required elements elsewhere in this package.
        return chqTp;
    }

    /**
     * 
     *         Classificazione dell’assegno in circuito TARGET+. 
     *         Attributo alternativo a DlvryMtd e CrossingInd.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIChequeType1Code }
     *     
     */
    public void setChqTp(CBIChequeType1Code value) {
        // Only CCCH or BCHQ can be stored, because the field has the enum type. Passing null
        // removes the element from the XML output.
        this.chqTp = value;
    }

}
