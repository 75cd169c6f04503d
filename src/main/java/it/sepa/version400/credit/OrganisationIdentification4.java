/*
 * Binds schema type OrganisationIdentification4 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OrganisationIdentification4")
public class OrganisationIdentification4 {
}
