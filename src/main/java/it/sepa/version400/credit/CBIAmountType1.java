package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *         Tag utilizzato per specificare il tipo di importo.
 *       
 * 
 * <p>Java class for CBIAmountType1 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIAmountType1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InstdAmt" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}ActiveOrHistoricCurrencyAndAmount"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIAmountType1", propOrder = {
    "instdAmt"
})
public class CBIAmountType1 {

    /**
     * 
     *         Importo del trasferimento.
     *       
     * 
     */
    @XmlElement(name = "InstdAmt", required = true)
    protected ActiveOrHistoricCurrencyAndAmount instdAmt;

    /**
     * 
     *         Importo del trasferimento.
     *       
     * 
     * @return
     *     possible object is
     *     {@link ActiveOrHistoricCurrencyAndAmount }
     *     
     */
    public ActiveOrHistoricCurrencyAndAmount getInstdAmt() {
        // Returns null on a fresh object. The required flag only shapes the schema; without a
        // schema set on the marshaller, a null amount is simply left out of the XML.
        return instdAmt;
    }

    /**
     * 
     *         Importo del trasferimento.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link ActiveOrHistoricCurrencyAndAmount }
     *     
     */
    public void setInstdAmt(ActiveOrHistoricCurrencyAndAmount value) {
        // The amount object is stored by reference, so later changes made through the caller's
        // reference show up here too.
        this.instdAmt = value;
    }

}
