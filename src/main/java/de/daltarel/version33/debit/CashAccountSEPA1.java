/*
 * Binds a type whose only child is the required Id element, which JAXB fills and reads through the
 * field.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashAccountSEPA1", propOrder = {
    "id"
})
public class CashAccountSEPA1 {

    // The setter stores the reference as given, null included.
    @XmlElement(name = "Id", required = true)
    protected AccountIdentificationSEPA id;

    public AccountIdentificationSEPA getId() {
        return id;
    }

    public void setId(AccountIdentificationSEPA value) {
        this.id = value;
    }

}
