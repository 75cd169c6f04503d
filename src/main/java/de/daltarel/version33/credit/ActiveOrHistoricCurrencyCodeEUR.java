/*
 * JAXB enum for the currency code type, allowing only EUR.
 */
package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ActiveOrHistoricCurrencyCodeEUR")
@XmlEnum
public enum ActiveOrHistoricCurrencyCodeEUR {

    EUR;

    public static ActiveOrHistoricCurrencyCodeEUR fromValue(String v) {
        // Uses valueOf, so any other string throws IllegalArgumentException.
        return valueOf(v);
    }

}
