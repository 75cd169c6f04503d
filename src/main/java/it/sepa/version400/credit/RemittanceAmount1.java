/*
 * Binds schema type RemittanceAmount1 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RemittanceAmount1")
public class RemittanceAmount1 {
}
