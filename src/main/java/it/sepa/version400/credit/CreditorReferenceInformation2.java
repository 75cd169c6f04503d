/*
 * Binds schema type CreditorReferenceInformation2 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CreditorReferenceInformation2")
public class CreditorReferenceInformation2 {
}
