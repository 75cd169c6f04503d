/**
 * Places the elements bound in this package in the pain.001.001.03 namespace, qualifying local
 * ones too.
 */
@XmlSchema(namespace = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", elementFormDefault = XmlNsForm.QUALIFIED)
package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
