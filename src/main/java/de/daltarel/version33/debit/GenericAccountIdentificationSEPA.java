/*
 * Binds a generic account identification whose only content is a mandatory Id element of type
 * RestrictedSMNDACode.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenericAccountIdentificationSEPA", propOrder = {
    "id"
})
public class GenericAccountIdentificationSEPA {

    // @XmlSchemaType maps the value to the schema type string, so the code appears as plain text
    // inside Id.
    @XmlElement(name = "Id", required = true)
    @XmlSchemaType(name = "string")
    protected RestrictedSMNDACode id;

    public RestrictedSMNDACode getId() {
        return id;
    }

    public void setId(RestrictedSMNDACode value) {
        this.id = value;
    }

}
