package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *        Indica chi sostiene i costi addebitati dalle banche intermedie.
 * 
 *        Ammesso solo il valore SLEV poiché sono sempre le condizioni
 *        contrattuali a stabilire il costo del servizio per il cliente e
 *        non sono offerti altri servizi particolari, ad esempio, che
 *        richiedono la presenza della spese a carico del debitore e/o
 *        del creditore.
 *       
 * 
 * <p>Java class for CBIChargeBearerTypeCode.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CBIChargeBearerTypeCode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SLEV"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CBIChargeBearerTypeCode")
@XmlEnum
public enum CBIChargeBearerTypeCode {

    /**
     * This is the only constant and matches the schema's single allowed value. Its Java name is
     * written as the XML literal.
     */
    SLEV;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive: "SLEV" maps, "slev" throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static CBIChargeBearerTypeCode fromValue(String v) {
        return valueOf(v);
    }

}
