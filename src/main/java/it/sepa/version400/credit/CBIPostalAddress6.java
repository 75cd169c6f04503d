/*
 * Binds schema type CBIPostalAddress6 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CBIPostalAddress6")
public class CBIPostalAddress6 {
}
