package de.dravodor.framework.domain.payment.sepa.schemamapper.version33.credit;

import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

import de.daltarel.version33.credit.CustomerCreditTransferInitiationV03;

/**
 * Generates SEPA document for facilitating the communication with banks
 * for money transfers, version 3.3.
 */
public class SepaCreditService33 extends SepaService {

    /**
     * Creates the SEPA XML document corresponding to the passed data.
     * 
     * @param sepaData Content of the document.
     * @return String representing the XML document
     */
	public String getXML(SepaData sepaData) {
		// Mapping runs before marshalling, so data errors appear before any JAXB work. Marshalling
		// errors arrive as EsbException.
		final CustomerCreditTransferInitiationV03 pain = 
				new SepaCreditSchemaMapper().toSchema(sepaData);
		return new SepaCreditSchemaConverter().toXml(pain, sepaData.getCountryIsoCode());
	}
	
}
