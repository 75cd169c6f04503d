/*
 * Binds CBIPaymentTypeInformation1 to one required SvcLvl element holding a CBIServiceLevel1. JAXB
 * accesses the field directly, and the setter stores any value, null included, without checks.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIPaymentTypeInformation1", propOrder = {
    "svcLvl"
})
public class CBIPaymentTypeInformation1 {

    @XmlElement(name = "SvcLvl", required = true)
    protected CBIServiceLevel1 svcLvl;

    public CBIServiceLevel1 getSvcLvl() {
        return svcLvl;
    }

    public void setSvcLvl(CBIServiceLevel1 value) {
        this.svcLvl = value;
    }

}
