/*
 * Binds a mandate cash account whose mandatory Id element holds an
 * AccountIdentificationSEPAMandate, which allows an IBAN or an Othr identification.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashAccountSEPAMandate", propOrder = {
    "id"
})
public class CashAccountSEPAMandate {

    // Declared required; the setter accepts null.
    @XmlElement(name = "Id", required = true)
    protected AccountIdentificationSEPAMandate id;

    public AccountIdentificationSEPAMandate getId() {
        return id;
    }

    public void setId(AccountIdentificationSEPAMandate value) {
        this.id = value;
    }

}
