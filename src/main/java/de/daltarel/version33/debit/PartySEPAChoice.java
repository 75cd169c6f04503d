/*
 * Binds a type with one optional OrgId child, which JAXB fills and reads through the field rather
 * than the accessors.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartySEPAChoice", propOrder = {
    "orgId"
})
public class PartySEPAChoice {

    // Left null, OrgId is omitted from the output.
    @XmlElement(name = "OrgId")
    protected OrganisationIdentificationSEPAChoice orgId;

    public OrganisationIdentificationSEPAChoice getOrgId() {
        return orgId;
    }

    public void setOrgId(OrganisationIdentificationSEPAChoice value) {
        this.orgId = value;
    }

}
