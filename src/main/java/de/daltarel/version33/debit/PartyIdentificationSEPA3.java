package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PartyIdentificationSEPA3 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentificationSEPA3", propOrder = {
    "id"
})
public class PartyIdentificationSEPA3 {

    // Marked required, but marshalling without a schema does not check it. A null id just drops
    // the Id element and yields a document that breaks the schema.
    @XmlElement(name = "Id", required = true)
    protected PartySEPA2 id;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link PartySEPA2 }
     *     
     */
    public PartySEPA2 getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartySEPA2 }
     *     
     */
    public void setId(PartySEPA2 value) {
        this.id = value;
    }

}
