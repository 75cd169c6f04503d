/*
 * Binds a type with one optional Ustrd text element, which JAXB reads and writes through the
 * field.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemittanceInformationSEPA1Choice", propOrder = {
    "ustrd"
})
public class RemittanceInformationSEPA1Choice {

    // A null value omits Ustrd from the marshalled output.
    @XmlElement(name = "Ustrd")
    protected String ustrd;

    public String getUstrd() {
        return ustrd;
    }

    public void setUstrd(String value) {
        this.ustrd = value;
    }

}
