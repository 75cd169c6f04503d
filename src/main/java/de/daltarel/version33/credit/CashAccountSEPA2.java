package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Unique and unambiguous identification of the beneficiary account.
 *       
 * 
 * <p>Java class for CashAccountSEPA2 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CashAccountSEPA2">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Id" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}AccountIdentificationSEPA"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashAccountSEPA2", propOrder = { "id" })
public class CashAccountSEPA2
{

	// The account is identified only through AccountIdentificationSEPA, which holds just the IBAN,
	// so this creditor account carries no other identifier.
	@XmlElement(name = "Id", required = true)
	protected AccountIdentificationSEPA id;

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is
	 *         {@link AccountIdentificationSEPA }
	 * 
	 */
	public AccountIdentificationSEPA getId()
	{
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link AccountIdentificationSEPA }
	 * 
	 */
	public void setId(AccountIdentificationSEPA value)
	{
		this.id = value;
	}

}
