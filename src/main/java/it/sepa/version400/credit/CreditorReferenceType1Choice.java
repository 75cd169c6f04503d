/*
 * Binds schema type CreditorReferenceType1Choice to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CreditorReferenceType1Choice")
public class CreditorReferenceType1Choice {
}
