package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unique and unambiguous subset of the IBAN definition.
 * 
 * <p>Java class for AccountIdentificationSEPA complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AccountIdentificationSEPA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IBAN" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}IBANIdentifier"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountIdentificationSEPA", propOrder = { "iban" })
public class AccountIdentificationSEPA
{

	// required = true only marks IBAN as mandatory in the schema mapping. Nothing in this class
	// stops the field from being null, so callers must set it before marshalling.
	@XmlElement(name = "IBAN", required = true)
	protected String iban;

	/**
	 * Gets the value of the iban property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getIBAN()
	{
		return iban;
	}

	/**
	 * Sets the value of the iban property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setIBAN(String value)
	{
		// The IBAN is stored exactly as given. The IBANIdentifier pattern is not checked here.
		this.iban = value;
	}

}
