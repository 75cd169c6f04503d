/*
 * Binds schema type ReferredDocumentType2 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ReferredDocumentType2")
public class ReferredDocumentType2 {
}
