package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Unique and unambiguous identification of a financial institution.
 *       
 * 
 * <p>Java class for FinancialInstitutionIdentificationSEPA1 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FinancialInstitutionIdentificationSEPA1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BIC" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}BICIdentifier"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentificationSEPA1", propOrder = { "bic" })
public class FinancialInstitutionIdentificationSEPA1
{

	// The BIC is held as a plain String. The BICIdentifier schema pattern is not checked by this
	// field or its setter.
	@XmlElement(name = "BIC", required = true)
	protected String bic;

	/**
	 * Gets the value of the bic property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getBIC()
	{
		return bic;
	}

	/**
	 * Sets the value of the bic property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setBIC(String value)
	{
		this.bic = value;
	}

}
