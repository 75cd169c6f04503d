package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Valori ammessi:
 *           - CCCH
 *           - BCHQ = bank cheque
 *       
 * 
 * <p>Java class for CBIChequeType1Code.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CBIChequeType1Code">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CCCH"/>
 *     &lt;enumeration value="BCHQ"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CBIChequeType1Code")
@XmlEnum
public enum CBIChequeType1Code {

    /**
     * Constant names are written to XML as they stand, so renaming one changes the value sent.
     */
    CCCH,
    BCHQ;

    public String value() {
        return name();
    }

    public static CBIChequeType1Code fromValue(String v) {
        // Unknown or lower-case text throws IllegalArgumentException, and null throws
        // NullPointerException.
        return valueOf(v);
    }

}
