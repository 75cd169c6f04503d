/*
 * Binds schema type GenericIdentification3 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GenericIdentification3")
public class GenericIdentification3 {
}
