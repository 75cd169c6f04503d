/*
 * Binds a named schema type that declares no fields.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PartyIdentificationSEPA4")
public class PartyIdentificationSEPA4 {
}
