package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Identificazione dell'istituzione finanziaria.
 *       
 * 
 * <p>Java class for CBIFinancialInstitutionIdentification1 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CBIFinancialInstitutionIdentification1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ClrSysMmbId" type="{urn:CBI:xsd:CBIBdyPaymentRequest.00.04.00}CBIClearingSystemMemberIdentification1"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIFinancialInstitutionIdentification1", propOrder = {
    "clrSysMmbId"
})
public class CBIFinancialInstitutionIdentification1 {

    /**
     * 
     *         Identificazione della banca con codificazione interna.
     *       
     * 
     */
    @XmlElement(name = "ClrSysMmbId", required = true)
    protected CBIClearingSystemMemberIdentification1 clrSysMmbId;

    /**
     * 
     *         Identificazione della banca con codificazione interna.
     *       
     * 
     * @return
     *     possible object is
     *     {@link CBIClearingSystemMemberIdentification1 }
     *     
     */
    public CBIClearingSystemMemberIdentification1 getClrSysMmbId() {
        // Returns null until set or unmarshalled. ClrSysMmbId is this type's only way to identify
        // the bank; it has no BIC alternative as CBIFinancialInstitutionIdentification3 does.
        return clrSysMmbId;
    }

    /**
     * 
     *         Identificazione della banca con codificazione interna.
     *       
     * 
     * @param value
     *     allowed object is
     *     {@link CBIClearingSystemMemberIdentification1 }
     *     
     */
    public void setClrSysMmbId(CBIClearingSystemMemberIdentification1 value) {
        // Stored by reference, so edits made through the caller's
        // CBIClearingSystemMemberIdentification1 instance change this object too.
        this.clrSysMmbId = value;
    }

}
