/*
 * Binds payment type details as up to four elements, written in the order InstrPrty, SvcLvl,
 * LclInstrm, CtgyPurp. Only the service level is declared mandatory. The accessors store and
 * return values as given.
 */
package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTypeInformationSCT1", propOrder = {
    "instrPrty",
    "svcLvl",
    "lclInstrm",
    "ctgyPurp"
})
public class PaymentTypeInformationSCT1 {

    // Optional instruction priority. @XmlSchemaType maps it to the schema type string, so it
    // appears as the text of InstrPrty rather than as a nested structure.
    @XmlElement(name = "InstrPrty")
    @XmlSchemaType(name = "string")
    protected Priority2Code instrPrty;
    // required = true declares SvcLvl mandatory in the schema mapping. The setter still accepts
    // null, so callers must set it before marshalling if the output has to satisfy that rule.
    @XmlElement(name = "SvcLvl", required = true)
    protected ServiceLevel svcLvl;
    // Local instrument and category purpose are optional and are omitted from the XML while null.
    @XmlElement(name = "LclInstrm")
    protected LocalInstrumentSEPA lclInstrm;
    @XmlElement(name = "CtgyPurp")
    protected CategoryPurposeSEPA ctgyPurp;

    public Priority2Code getInstrPrty() {
        return instrPrty;
    }

    public void setInstrPrty(Priority2Code value) {
        this.instrPrty = value;
    }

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
