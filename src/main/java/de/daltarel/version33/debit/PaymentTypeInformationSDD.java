/*
 * Binds four elements in propOrder order: the required SvcLvl, LclInstrm and SeqTp blocks and an
 * optional CtgyPurp, all accessed through the fields.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTypeInformationSDD", propOrder = {
    "svcLvl",
    "lclInstrm",
    "seqTp",
    "ctgyPurp"
})
public class PaymentTypeInformationSDD {

    // Required in the schema, though the setter accepts null and nothing here checks it.
    @XmlElement(name = "SvcLvl", required = true)
    protected ServiceLevel svcLvl;
    @XmlElement(name = "LclInstrm", required = true)
    protected LocalInstrumentSEPA lclInstrm;
    // The enum is declared as xs:string in the schema; the marshalled text is the constant's XML
    // value.
    @XmlElement(name = "SeqTp", required = true)
    @XmlSchemaType(name = "string")
    protected SequenceType1Code seqTp;
    // Optional; null leaves CtgyPurp out of the output.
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

    // Returns the stored constant, or null when none was set or unmarshalled.
    public SequenceType1Code getSeqTp() {
        return seqTp;
    }

    public void setSeqTp(SequenceType1Code value) {
        this.seqTp = value;
    }

    public CategoryPurposeSEPA getCtgyPurp() {
        return ctgyPurp;
    }

    public void setCtgyPurp(CategoryPurposeSEPA value) {
        this.ctgyPurp = value;
    }

}
