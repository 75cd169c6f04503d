/*
 * Binds a cash account whose only content is a mandatory Id element, holding an IBAN-only
 * AccountIdentificationSEPA.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashAccountSEPA2", propOrder = {
    "id"
})
public class CashAccountSEPA2 {

    // Declared required; the setter accepts null.
    @XmlElement(name = "Id", required = true)
    protected AccountIdentificationSEPA id;

    public AccountIdentificationSEPA getId() {
        return id;
    }

    public void setId(AccountIdentificationSEPA value) {
        this.id = value;
    }

}
