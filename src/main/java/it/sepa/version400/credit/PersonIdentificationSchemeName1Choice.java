/*
 * Binds schema type PersonIdentificationSchemeName1Choice to a class without properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PersonIdentificationSchemeName1Choice")
public class PersonIdentificationSchemeName1Choice {
}
