/*
 * Binds schema type CBIPersonIdentification1 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CBIPersonIdentification1")
public class CBIPersonIdentification1 {
}
