package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *        Succede a CBIBranchAndFinancialInstitutionIdentification1 con la sostituzione  
 *        di CBIFinancialInstitutionIdentification1 con CBIFinancialInstitutionIdentification3 
 *        
 * 
 * <p>Java class for CBIBranchAndFinancialInstitutionIdentification2 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIBranchAndFinancialInstitutionIdentification2">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FinInstnId" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIFinancialInstitutionIdentification3"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIBranchAndFinancialInstitutionIdentification2", propOrder = {
    "finInstnId"
})
public class CBIBranchAndFinancialInstitutionIdentification2 {

    /**
     * 
     *         Identificazione dell'istituzione finanziaria di dettaglio.
     *       
     * 
     */
    @XmlElement(name = "FinInstnId", required = true)
    protected CBIFinancialInstitutionIdentification3 finInstnId;

    /**
     * 
     *         Identificazione dell'istituzione finanziaria di dettaglio.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIFinancialInstitutionIdentification3 }
     *     
     */
    public CBIFinancialInstitutionIdentification3 getFinInstnId() {
        // Returns null until set or unmarshalled. The nested type has an optional BIC and a
        // required ClrSysMmbId, and both are read through this object.
        return finInstnId;
    }

    /**
     * 
     *         Identificazione dell'istituzione finanziaria di dettaglio.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIFinancialInstitutionIdentification3 }
     *     
     */
    public void setFinInstnId(CBIFinancialInstitutionIdentification3 value) {
        // The numbering is crossed: this second wrapper holds
        // CBIFinancialInstitutionIdentification3, while the third wrapper holds
        // CBIFinancialInstitutionIdentification2, as the description above states.
        this.finInstnId = value;
    }

}
