/*
 * Binds a party made of an optional name (Nm) and an optional identification choice (Id). The
 * propOrder writes Nm before Id, and either element is left out when its field is null.
 */
package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentificationSEPA1", propOrder = {
    "nm",
    "id"
})
public class PartyIdentificationSEPA1 {

    // Neither element is marked required, so a party may carry only a name, only an Id, or
    // neither.
    @XmlElement(name = "Nm")
    protected String nm;
    @XmlElement(name = "Id")
    protected PartySEPAChoice id;

    public String getNm() {
        return nm;
    }

    public void setNm(String value) {
        this.nm = value;
    }

    public PartySEPAChoice getId() {
        return id;
    }

    public void setId(PartySEPAChoice value) {
        this.id = value;
    }

}
