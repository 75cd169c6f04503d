/*
 * Binds a three-element block in this order: a required MndtId string, a required DtOfSgntr date
 * and an optional AmdmntInd flag.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MandateRelatedInformationSDD", propOrder = {
    "mndtId",
    "dtOfSgntr",
    "amdmntInd"
})
public class MandateRelatedInformationSDD {

    // Stored as given; nothing checks its form.
    @XmlElement(name = "MndtId", required = true)
    protected String mndtId;
    // Declared as xs:date, so only the calendar's date fields are meant to be written.
    @XmlElement(name = "DtOfSgntr", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dtOfSgntr;
    // A Boolean, so that null can omit AmdmntInd; Boolean.FALSE still writes the element with the
    // value false.
    @XmlElement(name = "AmdmntInd")
    protected Boolean amdmntInd;

    public String getMndtId() {
        return mndtId;
    }

    public void setMndtId(String value) {
        this.mndtId = value;
    }

    public XMLGregorianCalendar getDtOfSgntr() {
        return dtOfSgntr;
    }

    public void setDtOfSgntr(XMLGregorianCalendar value) {
        this.dtOfSgntr = value;
    }

    public Boolean getAmdmntInd() {
        return amdmntInd;
    }

    public void setAmdmntInd(Boolean value) {
        this.amdmntInd = value;
    }

}
