package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *        Succede a CBIBranchAndFinancialInstitutionIdentification1 con la sostituzione  
 *        di CBIFinancialInstitutionIdentification1 con CBIFinancialInstitutionIdentification2 
 *        
 * 
 * <p>Java class for CBIBranchAndFinancialInstitutionIdentification3 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIBranchAndFinancialInstitutionIdentification3">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FinInstnId" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIFinancialInstitutionIdentification2"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIBranchAndFinancialInstitutionIdentification3", propOrder = {
    "finInstnId"
})
public class CBIBranchAndFinancialInstitutionIdentification3 {

    /**
     * 
     *         Identificazione dell'istituzione finanziaria di dettaglio.
     *       
     * 
     */
    @XmlElement(name = "FinInstnId", required = true)
    protected CBIFinancialInstitutionIdentification2 finInstnId;

    /**
     * 
     *         Identificazione dell'istituzione finanziaria di dettaglio.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIFinancialInstitutionIdentification2 }
     *     
     */
    public CBIFinancialInstitutionIdentification2 getFinInstnId() {
        // Returns null until set or unmarshalled. The nested
        // CBIFinancialInstitutionIdentification2 carries only a required BIC and no ClrSysMmbId,
        // unlike the type held by the second wrapper.
        return finInstnId;
    }

    /**
     * 
     *         Identificazione dell'istituzione finanziaria di dettaglio.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIFinancialInstitutionIdentification2 }
     *     
     */
    public void setFinInstnId(CBIFinancialInstitutionIdentification2 value) {
        // Stored by reference. propOrder lists only finInstnId, so the field name must stay in
        // step with it.
        this.finInstnId = value;
    }

}
