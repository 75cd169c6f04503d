/*
 * Binds a type whose single content is the EndToEndId string element; JAXB reads and writes the
 * field directly.
 */
package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentIdentificationSEPA", propOrder = {
    "endToEndId"
})
public class PaymentIdentificationSEPA {

    // Marked required for the schema, yet the setter accepts null without checking it.
    @XmlElement(name = "EndToEndId", required = true)
    protected String endToEndId;

    public String getEndToEndId() {
        return endToEndId;
    }

    public void setEndToEndId(String value) {
        this.endToEndId = value;
    }

}
