/*
 * Maps a schema type declared without any fields or content.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CreditorReferenceTypeCodeSEPA")
public class CreditorReferenceTypeCodeSEPA {
}
