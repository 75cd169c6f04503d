/*
 * Binds schema type GenericPersonIdentification1 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GenericPersonIdentification1")
public class GenericPersonIdentification1 {
}
