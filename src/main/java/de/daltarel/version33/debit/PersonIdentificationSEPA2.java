package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PersonIdentificationSEPA2 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonIdentificationSEPA2", propOrder = {
    "othr"
})
public class PersonIdentificationSEPA2 {

    // The single required Othr child holds one RestrictedPersonIdentificationSEPA, not a list, so
    // only one identification fits. A null value is dropped on marshalling, not reported.
    @XmlElement(name = "Othr", required = true)
    protected RestrictedPersonIdentificationSEPA othr;

    /**
     * Gets the value of the othr property.
     * 
     * @return
     *     possible object is
     *     {@link RestrictedPersonIdentificationSEPA }
     *     
     */
    public RestrictedPersonIdentificationSEPA getOthr() {
        return othr;
    }

    /**
     * Sets the value of the othr property.
     * 
     * @param value
     *     allowed object is
     *     {@link RestrictedPersonIdentificationSEPA }
     *     
     */
    public void setOthr(RestrictedPersonIdentificationSEPA value) {
        this.othr = value;
    }

}
