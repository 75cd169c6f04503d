/*
 * Binds schema type StructuredRemittanceInformation7 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StructuredRemittanceInformation7")
public class StructuredRemittanceInformation7 {
}
