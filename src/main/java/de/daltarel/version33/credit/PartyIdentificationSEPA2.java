/*
 * JAXB-bound party holding one required Nm string element, bound through the field.
 */
package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentificationSEPA2", propOrder = {
    "nm"
})
public class PartyIdentificationSEPA2 {

    // Required in the schema, so every party carries a name.
    @XmlElement(name = "Nm", required = true)
    protected String nm;

    public String getNm() {
        return nm;
    }

    public void setNm(String value) {
        this.nm = value;
    }

}
