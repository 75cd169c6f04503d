/*
 * Binds schema type CBIStructuredRegulatoryReporting1 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CBIStructuredRegulatoryReporting1")
public class CBIStructuredRegulatoryReporting1 {
}
