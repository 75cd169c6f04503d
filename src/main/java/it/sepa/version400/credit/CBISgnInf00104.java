/*
 * Binds CBISgnInf.001.04, in its own CBI namespace, to a property-less class.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CBISgnInf.001.04", namespace = "urn:CBI:xsd:CBISgnInf.001.04")
public class CBISgnInf00104 {
}
