/*
 * Binds schema type CBIRegulatoryReporting1 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CBIRegulatoryReporting1")
public class CBIRegulatoryReporting1 {
}
