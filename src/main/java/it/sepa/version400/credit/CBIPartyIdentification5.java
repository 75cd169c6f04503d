/*
 * Declares the schema type CBIPartyIdentification5 for JAXB; it binds no content.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CBIPartyIdentification5")
public class CBIPartyIdentification5 {
}
