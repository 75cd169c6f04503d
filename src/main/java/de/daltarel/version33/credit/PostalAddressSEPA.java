/*
 * Binds a postal address as an optional country code followed by any number of AdrLine elements.
 */
package de.daltarel.version33.credit;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostalAddressSEPA", propOrder = {
    "ctry",
    "adrLine"
})
public class PostalAddressSEPA {

    @XmlElement(name = "Ctry")
    protected String ctry;
    @XmlElement(name = "AdrLine")
    protected List<String> adrLine;

    public String getCtry() {
        return ctry;
    }

    public void setCtry(String value) {
        this.ctry = value;
    }

    // Creates the list on first call and returns the live list itself, with no setter. Callers add
    // lines to the result, for example getAdrLine().add(line). The list order becomes the order of
    // the AdrLine elements, and an empty list produces none.
    public List<String> getAdrLine() {
        if (adrLine == null) {
            adrLine = new ArrayList<String>();
        }
        return this.adrLine;
    }

}
