/*
 * Binds the same payment type details as PaymentTypeInformationSCT1 without the instruction
 * priority element. The elements are SvcLvl, LclInstrm and CtgyPurp, written in that order.
 */
package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTypeInformationSCT2", propOrder = {
    "svcLvl",
    "lclInstrm",
    "ctgyPurp"
})
public class PaymentTypeInformationSCT2 {

    // Declared mandatory in the schema mapping, but nothing here stops it being null; set it
    // before the object is marshalled.
    @XmlElement(name = "SvcLvl", required = true)
    protected ServiceLevel svcLvl;
    @XmlElement(name = "LclInstrm")
    protected LocalInstrumentSEPA lclInstrm;
    @XmlElement(name = "CtgyPurp")
    protected CategoryPurposeSEPA ctgyPurp;

    public ServiceLevel getSvcLvl() {
        return svcLvl;
    }

    public void setSvcLvl(ServiceLevel value) {
        this.svcLvl = value;
    }

    public LocalInstrumentSEPA getLclInstrm() {
        return lclInstrm;
    }

    public void setLclInstrm(LocalInstrumentSEPA value) {
        this.lclInstrm = value;
    }

    public CategoryPurposeSEPA getCtgyPurp() {
        return ctgyPurp;
    }

    public void setCtgyPurp(CategoryPurposeSEPA value) {
        this.ctgyPurp = value;
    }

}
