package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Unique and unambiguous identification of the next agent, the beneficiarys bank.
 *       
 * 
 * <p>Java class for BranchAndFinancialInstitutionIdentificationSEPA1 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BranchAndFinancialInstitutionIdentificationSEPA1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FinInstnId" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}FinancialInstitutionIdentificationSEPA1"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BranchAndFinancialInstitutionIdentificationSEPA1", propOrder = { "finInstnId" })
public class BranchAndFinancialInstitutionIdentificationSEPA1
{

	// Wraps a single required FinInstnId. This SEPA1 form differs from the SEPA3 form only in the
	// identification type it refers to.
	@XmlElement(name = "FinInstnId", required = true)
	protected FinancialInstitutionIdentificationSEPA1 finInstnId;

	/**
	 * Gets the value of the finInstnId property.
	 * 
	 * @return possible object is
	 *         {@link FinancialInstitutionIdentificationSEPA1 }
	 * 
	 */
	public FinancialInstitutionIdentificationSEPA1 getFinInstnId()
	{
		return finInstnId;
	}

	/**
	 * Sets the value of the finInstnId property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link FinancialInstitutionIdentificationSEPA1 }
	 * 
	 */
	public void setFinInstnId(FinancialInstitutionIdentificationSEPA1 value)
	{
		this.finInstnId = value;
	}

}
