package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Set of elements used to provide information on the individual transaction(s) included in the message.
 *       
 * 
 * <p>Java class for CreditTransferTransactionInformationSCT complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CreditTransferTransactionInformationSCT">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PmtId" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}PaymentIdentificationSEPA"/>
 *         &lt;element name="PmtTpInf" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}PaymentTypeInformationSCT2" minOccurs="0"/>
 *         &lt;element name="Amt" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}AmountTypeSEPA"/>
 *         &lt;element name="ChrgBr" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}ChargeBearerTypeSEPACode" minOccurs="0"/>
 *         &lt;element name="UltmtDbtr" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}PartyIdentificationSEPA1" minOccurs="0"/>
 *         &lt;element name="CdtrAgt" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}BranchAndFinancialInstitutionIdentificationSEPA1" minOccurs="0"/>
 *         &lt;element name="Cdtr" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}PartyIdentificationSEPA2"/>
 *         &lt;element name="CdtrAcct" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}CashAccountSEPA2"/>
 *         &lt;element name="UltmtCdtr" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}PartyIdentificationSEPA1" minOccurs="0"/>
 *         &lt;element name="Purp" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}PurposeSEPA" minOccurs="0"/>
 *         &lt;element name="RmtInf" type="{urn:iso:std:iso:20022:tech:xsd:pain.001.003.03}RemittanceInformationSEPA1Choice" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreditTransferTransactionInformationSCT", propOrder = { "pmtId", "pmtTpInf", "amt", "chrgBr",
		"ultmtDbtr",
		"cdtrAgt", "cdtr", "cdtrAcct", "ultmtCdtr", "purp", "rmtInf" })
public class CreditTransferTransactionInformationSCT
{

	// JAXB writes fields in propOrder sequence, not declaration order. A renamed field must also
	// be renamed in propOrder, or JAXB rejects the mapping.
	@XmlElement(name = "PmtId", required = true)
	protected PaymentIdentificationSEPA pmtId;
	// Elements without required = true are optional in the schema. JAXB leaves a null optional
	// element out of the output.
	@XmlElement(name = "PmtTpInf")
	protected PaymentTypeInformationSCT2 pmtTpInf;
	// PmtId, Amt, Cdtr and CdtrAcct are the required elements. This class never checks them, so
	// each must be set before marshalling.
	@XmlElement(name = "Amt", required = true)
	protected AmountTypeSEPA amt;
	// @XmlSchemaType(name = "string") makes the charge-bearer enum marshal as its string code.
	@XmlElement(name = "ChrgBr")
	@XmlSchemaType(name = "string")
	protected ChargeBearerTypeSEPACode chrgBr;
	// The ultimate debtor and ultimate creditor share PartyIdentificationSEPA1, while the creditor
	// itself uses PartyIdentificationSEPA2.
	@XmlElement(name = "UltmtDbtr")
	protected PartyIdentificationSEPA1 ultmtDbtr;
	// The creditor agent is optional. When present it uses the SEPA1 institution form, whose
	// identification holds a BIC.
	@XmlElement(name = "CdtrAgt")
	protected BranchAndFinancialInstitutionIdentificationSEPA1 cdtrAgt;
	@XmlElement(name = "Cdtr", required = true)
	protected PartyIdentificationSEPA2 cdtr;
	@XmlElement(name = "CdtrAcct", required = true)
	protected CashAccountSEPA2 cdtrAcct;
	@XmlElement(name = "UltmtCdtr")
	protected PartyIdentificationSEPA1 ultmtCdtr;
	@XmlElement(name = "Purp")
	protected PurposeSEPA purp;
	// RmtInf is typed as a choice, so each transaction carries at most one remittance variant.
	@XmlElement(name = "RmtInf")
	protected RemittanceInformationSEPA1Choice rmtInf;

	/**
	 * Gets the value of the pmtId property.
	 * 
	 * @return possible object is
	 *         {@link PaymentIdentificationSEPA }
	 * 
	 */
	public PaymentIdentificationSEPA getPmtId()
	{
		return pmtId;
	}

	/**
	 * Sets the value of the pmtId property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link PaymentIdentificationSEPA }
	 * 
	 */
	public void setPmtId(PaymentIdentificationSEPA value)
	{
		this.pmtId = value;
	}

	/**
	 * Gets the value of the pmtTpInf property.
	 * 
	 * @return possible object is
	 *         {@link PaymentTypeInformationSCT2 }
	 * 
	 */
	public PaymentTypeInformationSCT2 getPmtTpInf()
	{
		return pmtTpInf;
	}

	/**
	 * Sets the value of the pmtTpInf property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link PaymentTypeInformationSCT2 }
	 * 
	 */
	public void setPmtTpInf(PaymentTypeInformationSCT2 value)
	{
		this.pmtTpInf = value;
	}

	/**
	 * Gets the value of the amt property.
	 * 
	 * @return possible object is
	 *         {@link AmountTypeSEPA }
	 * 
	 */
	public AmountTypeSEPA getAmt()
	{
		return amt;
	}

	/**
	 * Sets the value of the amt property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link AmountTypeSEPA }
	 * 
	 */
	public void setAmt(AmountTypeSEPA value)
	{
		this.amt = value;
	}

	/**
	 * Gets the value of the chrgBr property.
	 * 
	 * @return possible object is
	 *         {@link ChargeBearerTypeSEPACode }
	 * 
	 */
	public ChargeBearerTypeSEPACode getChrgBr()
	{
		return chrgBr;
	}

	/**
	 * Sets the value of the chrgBr property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link ChargeBearerTypeSEPACode }
	 * 
	 */
	public void setChrgBr(ChargeBearerTypeSEPACode value)
	{
		this.chrgBr = value;
	}

	/**
	 * Gets the value of the ultmtDbtr property.
	 * 
	 * @return possible object is
	 *         {@link PartyIdentificationSEPA1 }
	 * 
	 */
	public PartyIdentificationSEPA1 getUltmtDbtr()
	{
		return ultmtDbtr;
	}

	/**
	 * Sets the value of the ultmtDbtr property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link PartyIdentificationSEPA1 }
	 * 
	 */
	public void setUltmtDbtr(PartyIdentificationSEPA1 value)
	{
		this.ultmtDbtr = value;
	}

	/**
	 * Gets the value of the cdtrAgt property.
	 * 
	 * @return possible object is
	 *         {@link BranchAndFinancialInstitutionIdentificationSEPA1 }
	 * 
	 */
	public BranchAndFinancialInstitutionIdentificationSEPA1 getCdtrAgt()
	{
		return cdtrAgt;
	}

	/**
	 * Sets the value of the cdtrAgt property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link BranchAndFinancialInstitutionIdentificationSEPA1 }
	 * 
	 */
	public void setCdtrAgt(BranchAndFinancialInstitutionIdentificationSEPA1 value)
	{
		this.cdtrAgt = value;
	}

	/**
	 * Gets the value of the cdtr property.
	 * 
	 * @return possible object is
	 *         {@link PartyIdentificationSEPA2 }
	 * 
	 */
	public PartyIdentificationSEPA2 getCdtr()
	{
		return cdtr;
	}

	/**
	 * Sets the value of the cdtr property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link PartyIdentificationSEPA2 }
	 * 
	 */
	public void setCdtr(PartyIdentificationSEPA2 value)
	{
		this.cdtr = value;
	}

	/**
	 * Gets the value of the cdtrAcct property.
	 * 
	 * @return possible object is
	 *         {@link CashAccountSEPA2 }
	 * 
	 */
	public CashAccountSEPA2 getCdtrAcct()
	{
		return cdtrAcct;
	}

	/**
	 * Sets the value of the cdtrAcct property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link CashAccountSEPA2 }
	 * 
	 */
	public void setCdtrAcct(CashAccountSEPA2 value)
	{
		this.cdtrAcct = value;
	}

	/**
	 * Gets the value of the ultmtCdtr property.
	 * 
	 * @return possible object is
	 *         {@link PartyIdentificationSEPA1 }
	 * 
	 */
	public PartyIdentificationSEPA1 getUltmtCdtr()
	{
		return ultmtCdtr;
	}

	/**
	 * Sets the value of the ultmtCdtr property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link PartyIdentificationSEPA1 }
	 * 
	 */
	public void setUltmtCdtr(PartyIdentificationSEPA1 value)
	{
		this.ultmtCdtr = value;
	}

	/**
	 * Gets the value of the purp property.
	 * 
	 * @return possible object is
	 *         {@link PurposeSEPA }
	 * 
	 */
	public PurposeSEPA getPurp()
	{
		return purp;
	}

	/**
	 * Sets the value of the purp property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link PurposeSEPA }
	 * 
	 */
	public void setPurp(PurposeSEPA value)
	{
		this.purp = value;
	}

	/**
	 * Gets the value of the rmtInf property.
	 * 
	 * @return possible object is
	 *         {@link RemittanceInformationSEPA1Choice }
	 * 
	 */
	public RemittanceInformationSEPA1Choice getRmtInf()
	{
		return rmtInf;
	}

	/**
	 * Sets the value of the rmtInf property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link RemittanceInformationSEPA1Choice }
	 * 
	 */
	public void setRmtInf(RemittanceInformationSEPA1Choice value)
	{
		this.rmtInf = value;
	}

}
