/*
 * Binds a named schema type that holds no fields.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CreditorReferenceInformationSEPA1")
public class CreditorReferenceInformationSEPA1 {
}
