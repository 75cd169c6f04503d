/*
 * Binds an amount with its currency as one element: the BigDecimal becomes the element's text and
 * the currency becomes its Ccy attribute.
 */
package de.daltarel.version33.debit;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveOrHistoricCurrencyAndAmountSEPA", propOrder = {
    "value"
})
public class ActiveOrHistoricCurrencyAndAmountSEPA {

    // @XmlValue puts the amount in the element's text content; for example, a value of 12.50 is
    // written between the element's tags.
    @XmlValue
    protected BigDecimal value;
    // The currency is an attribute, not a child element, and is declared required.
    @XmlAttribute(name = "Ccy", required = true)
    protected ActiveOrHistoricCurrencyCodeEUR ccy;

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public ActiveOrHistoricCurrencyCodeEUR getCcy() {
        return ccy;
    }

    public void setCcy(ActiveOrHistoricCurrencyCodeEUR value) {
        this.ccy = value;
    }

}
