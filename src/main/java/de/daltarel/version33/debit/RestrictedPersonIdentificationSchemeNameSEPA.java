/*
 * JAXB binding for a person identification scheme name limited to its proprietary form. The single
 * required Prtry element holds an IdentificationSchemeNameSEPA constant, which is bound as a
 * string through its schema type.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RestrictedPersonIdentificationSchemeNameSEPA", propOrder = {
    "prtry"
})
public class RestrictedPersonIdentificationSchemeNameSEPA {

    @XmlElement(name = "Prtry", required = true)
    @XmlSchemaType(name = "string")
    protected IdentificationSchemeNameSEPA prtry;

    public IdentificationSchemeNameSEPA getPrtry() {
        return prtry;
    }

    public void setPrtry(IdentificationSchemeNameSEPA value) {
        this.prtry = value;
    }

}
