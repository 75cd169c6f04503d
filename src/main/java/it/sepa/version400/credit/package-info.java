/**
 * Puts every element of this package in the payment request namespace and writes local elements
 * qualified.
 */
@XmlSchema(namespace = "urn:CBI:xsd:CBIPaymentRequest.00.04.00", elementFormDefault = XmlNsForm.QUALIFIED)
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
