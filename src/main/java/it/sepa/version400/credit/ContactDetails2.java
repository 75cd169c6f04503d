/*
 * Binds schema type ContactDetails2 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ContactDetails2")
public class ContactDetails2 {
}
