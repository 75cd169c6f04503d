/*
 * Binds schema type Party6Choice to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Party6Choice")
public class Party6Choice {
}
