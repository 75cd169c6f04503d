/*
 * Binds schema type PartyIdentification32 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PartyIdentification32")
public class PartyIdentification32 {
}
