/*
 * Declares the schema type CBIOrganisationIdentification2 for JAXB; it binds no content.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CBIOrganisationIdentification2")
public class CBIOrganisationIdentification2 {
}
