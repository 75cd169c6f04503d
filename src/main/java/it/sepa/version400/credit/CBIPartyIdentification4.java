/*
 * JAXB binding for a party given only by a required Nm element.
 * PartyMapper.getCBIPartyIdentification4 fills it, and a payment instruction uses it as its
 * debtor.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIPartyIdentification4", propOrder = {
    "nm"
})
public class CBIPartyIdentification4 {

    @XmlElement(name = "Nm", required = true)
    protected String nm;

    public String getNm() {
        return nm;
    }

    public void setNm(String value) {
        this.nm = value;
    }

}
