/*
 * JAXB type declared with no fields, so it maps no elements.
 */
package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CreditorReferenceTypeCodeSEPA")
public class CreditorReferenceTypeCodeSEPA {
}
