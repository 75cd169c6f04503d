/*
 * Binds schema type CreditorReferenceType2 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CreditorReferenceType2")
public class CreditorReferenceType2 {
}
