package de.daltarel.version33.credit;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * 
 *         The amount is limited to 2 decimal digits.
 *       
 * 
 * <p>Java class for ActiveOrHistoricCurrencyAndAmountSEPA complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ActiveOrHistoricCurrencyAndAmountSEPA">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>DecimalNumber">
 *       &lt;attribute name="Ccy" use="required" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}ActiveOrHistoricCurrencyCodeEUR" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveOrHistoricCurrencyAndAmountSEPA", propOrder = { "value" })
public class ActiveOrHistoricCurrencyAndAmountSEPA
{

	// With @XmlValue the amount becomes the element's text, and the currency goes into the Ccy
	// attribute of the same element.
	@XmlValue
	protected BigDecimal value;
	// Ccy is a required attribute, but this class does not check it. A null currency is not
	// rejected here.
	@XmlAttribute(name = "Ccy", required = true)
	protected ActiveOrHistoricCurrencyCodeEUR ccy;

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is
	 *         {@link BigDecimal }
	 * 
	 */
	public BigDecimal getValue()
	{
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link BigDecimal }
	 * 
	 */
	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	/**
	 * Gets the value of the ccy property.
	 * 
	 * @return possible object is
	 *         {@link ActiveOrHistoricCurrencyCodeEUR }
	 * 
	 */
	public ActiveOrHistoricCurrencyCodeEUR getCcy()
	{
		return ccy;
	}

	/**
	 * Sets the value of the ccy property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link ActiveOrHistoricCurrencyCodeEUR }
	 * 
	 */
	public void setCcy(ActiveOrHistoricCurrencyCodeEUR value)
	{
		this.ccy = value;
	}

}
