/*
 * Binds schema type GenericOrganisationIdentification1 to a class without properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GenericOrganisationIdentification1")
public class GenericOrganisationIdentification1 {
}
