/*
 * Binds a schema type with no fields, so it carries no content.
 */
package de.daltarel.version33.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PersonIdentificationSEPA1Choice")
public class PersonIdentificationSEPA1Choice {
}
