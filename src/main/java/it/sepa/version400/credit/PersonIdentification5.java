/*
 * Binds schema type PersonIdentification5 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PersonIdentification5")
public class PersonIdentification5 {
}
