/*
 * JAXB binding whose only child is the required Id element, holding a CBIAccountIdentification1.
 * With field access, JAXB reads the id field rather than the getter.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBICashAccount2", propOrder = {
    "id"
})
public class CBICashAccount2 {

    @XmlElement(name = "Id", required = true)
    protected CBIAccountIdentification1 id;

    public CBIAccountIdentification1 getId() {
        return id;
    }

    public void setId(CBIAccountIdentification1 value) {
        this.id = value;
    }

}
