/*
 * Binds CBIServiceLevel1 to a single required Cd element whose content is a CBIServiceLevel1Code
 * constant.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIServiceLevel1", propOrder = {
    "cd"
})
public class CBIServiceLevel1 {

    // The string schema type makes the enum appear as plain text, the constant's name, e.g. SEPA.
    @XmlElement(name = "Cd", required = true)
    @XmlSchemaType(name = "string")
    protected CBIServiceLevel1Code cd;

    public CBIServiceLevel1Code getCd() {
        return cd;
    }

    public void setCd(CBIServiceLevel1Code value) {
        this.cd = value;
    }

}
