package it.sepa.version400.credit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Corpo del messaggio con uno o più elementi CBIEnvelPaymentRequest.
 *       
 * 
 * <p>Java class for CBIBdyPaymentRequest.00.04.00 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIBdyPaymentRequest.00.04.00">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CBIEnvelPaymentRequest" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIEnvelPaymentRequest.00.04.00" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIBdyPaymentRequest.00.04.00", namespace = "urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00", propOrder = {
    "cbiEnvelPaymentRequest"
})
public class CBIBdyPaymentRequest000400 {

    // The schema needs at least one CBIEnvelPaymentRequest. An empty list marshals to no child
    // elements at all, so callers must add an entry before sending.
    @XmlElement(name = "CBIEnvelPaymentRequest", required = true)
    protected List<CBIEnvelPaymentRequest000400> cbiEnvelPaymentRequest;

    /**
     * Gets the value of the cbiEnvelPaymentRequest property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cbiEnvelPaymentRequest property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCBIEnvelPaymentRequest().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CBIEnvelPaymentRequest000400 }
     * 
     * 
     */
    public List<CBIEnvelPaymentRequest000400> getCBIEnvelPaymentRequest() {
        // Created lazily so this getter never returns null. With field access, unmarshalling fills
        // the field directly without passing through here.
        if (cbiEnvelPaymentRequest == null) {
            // Calling the getter alone turns a null field into an empty list, which marshals the
            // same way as null.
            cbiEnvelPaymentRequest = new ArrayList<CBIEnvelPaymentRequest000400>();
        }
        return this.cbiEnvelPaymentRequest;
    }

}
