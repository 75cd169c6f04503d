/*
 * Binds a type whose only child is an optional Othr block holding an Id string, accessed through
 * the field.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganisationIdentificationSEPAChoice", propOrder = {
    "othr"
})
public class OrganisationIdentificationSEPAChoice {

    // When this is null, no Othr element is written at all.
    @XmlElement(name = "Othr")
    protected GenericOrganisationIdentification1 othr;

    public GenericOrganisationIdentification1 getOthr() {
        return othr;
    }

    public void setOthr(GenericOrganisationIdentification1 value) {
        this.othr = value;
    }

}
