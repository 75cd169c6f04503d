/*
 * Binds schema type ReferredDocumentType1Choice to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ReferredDocumentType1Choice")
public class ReferredDocumentType1Choice {
}
