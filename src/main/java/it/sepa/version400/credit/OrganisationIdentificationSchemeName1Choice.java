/*
 * Binds schema type OrganisationIdentificationSchemeName1Choice to a class without properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OrganisationIdentificationSchemeName1Choice")
public class OrganisationIdentificationSchemeName1Choice {
}
