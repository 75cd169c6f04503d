package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Informazioni riguardanti il creditor agent.
 *       
 * 
 * <p>Java class for CBIBranchAndFinancialInstitutionIdentification1 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIBranchAndFinancialInstitutionIdentification1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FinInstnId" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIFinancialInstitutionIdentification1"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIBranchAndFinancialInstitutionIdentification1", propOrder = {
    "finInstnId"
})
public class CBIBranchAndFinancialInstitutionIdentification1 {

    /**
     * 
     *         Identificazione dell'istituzione finanziaria di dettaglio.
     *       
     * 
     */
    @XmlElement(name = "FinInstnId", required = true)
    protected CBIFinancialInstitutionIdentification1 finInstnId;

    /**
     * 
     *         Identificazione dell'istituzione finanziaria di dettaglio.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIFinancialInstitutionIdentification1 }
     *     
     */
    public CBIFinancialInstitutionIdentification1 getFinInstnId() {
        // Returns null until set or unmarshalled. Callers reading ClrSysMmbId through this object
        // must check for null first.
        return finInstnId;
    }

    /**
     * 
     *         Identificazione dell'istituzione finanziaria di dettaglio.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIFinancialInstitutionIdentification1 }
     *     
     */
    public void setFinInstnId(CBIFinancialInstitutionIdentification1 value) {
        // Holds the first institution identification type. The sibling classes ending in 2 and 3
        // hold CBIFinancialInstitutionIdentification3 and CBIFinancialInstitutionIdentification2,
        // so these wrappers are not interchangeable.
        this.finInstnId = value;
    }

}
