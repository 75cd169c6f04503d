/*
 * Binds schema type ReferredDocumentInformation3 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ReferredDocumentInformation3")
public class ReferredDocumentInformation3 {
}
