/*
 * Binds CBIPaymentTypeInformation2 to an optional CtgyPurp element holding a
 * CategoryPurpose1Choice, read and written through the field.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIPaymentTypeInformation2", propOrder = {
    "ctgyPurp"
})
public class CBIPaymentTypeInformation2 {

    // Not required: leaving it null drops the CtgyPurp element when marshalled.
    @XmlElement(name = "CtgyPurp")
    protected CategoryPurpose1Choice ctgyPurp;

    public CategoryPurpose1Choice getCtgyPurp() {
        return ctgyPurp;
    }

    public void setCtgyPurp(CategoryPurpose1Choice value) {
        this.ctgyPurp = value;
    }

}
