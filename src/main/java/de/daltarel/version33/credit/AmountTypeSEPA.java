package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Amount information included in the transfer in the payment initiation file.
 *       
 * 
 * <p>Java class for AmountTypeSEPA complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AmountTypeSEPA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InstdAmt" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}ActiveOrHistoricCurrencyAndAmountSEPA"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AmountTypeSEPA", propOrder = { "instdAmt" })
public class AmountTypeSEPA
{

	// InstdAmt is required and holds both the number and its currency. The referenced amount
	// object needs both value and Ccy set to form a complete element.
	@XmlElement(name = "InstdAmt", required = true)
	protected ActiveOrHistoricCurrencyAndAmountSEPA instdAmt;

	/**
	 * Gets the value of the instdAmt property.
	 * 
	 * @return possible object is
	 *         {@link ActiveOrHistoricCurrencyAndAmountSEPA }
	 * 
	 */
	public ActiveOrHistoricCurrencyAndAmountSEPA getInstdAmt()
	{
		return instdAmt;
	}

	/**
	 * Sets the value of the instdAmt property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link ActiveOrHistoricCurrencyAndAmountSEPA }
	 * 
	 */
	public void setInstdAmt(ActiveOrHistoricCurrencyAndAmountSEPA value)
	{
		this.instdAmt = value;
	}

}
