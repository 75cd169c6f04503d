/*
 * Binds schema type CBIRemittanceLocation1 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CBIRemittanceLocation1")
public class CBIRemittanceLocation1 {
}
