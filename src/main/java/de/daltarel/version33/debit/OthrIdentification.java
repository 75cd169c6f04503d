/*
 * Binds a type whose required Id child is an enumeration rather than free text.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OthrIdentification", propOrder = {
    "id"
})
public class OthrIdentification {

    // OthrIdentificationCode has only NOTPROVIDED, so this field holds that constant or null.
    @XmlElement(name = "Id", required = true)
    @XmlSchemaType(name = "string")
    protected OthrIdentificationCode id;

    public OthrIdentificationCode getId() {
        return id;
    }

    public void setId(OthrIdentificationCode value) {
        this.id = value;
    }

}
