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
 * <p>Java class for BranchAndFinancialInstitutionIdentificationSEPA3 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BranchAndFinancialInstitutionIdentificationSEPA3">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FinInstnId" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}FinancialInstitutionIdentificationSEPA3"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BranchAndFinancialInstitutionIdentificationSEPA3", propOrder = { "finInstnId" })
public class BranchAndFinancialInstitutionIdentificationSEPA3
{

	// Wraps a single required FinInstnId of the SEPA3 identification type. Apart from that type it
	// has the same structure as the SEPA1 form.
	@XmlElement(name = "FinInstnId", required = true)
	protected FinancialInstitutionIdentificationSEPA3 finInstnId;

	/**
	 * Gets the value of the finInstnId property.
	 * 
	 * @return possible object is
	 *         {@link FinancialInstitutionIdentificationSEPA3 }
	 * 
	 */
	public FinancialInstitutionIdentificationSEPA3 getFinInstnId()
	{
		return finInstnId;
	}

	/**
	 * Sets the value of the finInstnId property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link FinancialInstitutionIdentificationSEPA3 }
	 * 
	 */
	public void setFinInstnId(FinancialInstitutionIdentificationSEPA3 value)
	{
		this.finInstnId = value;
	}

}
