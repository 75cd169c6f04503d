/*
 * Binds schema type DocumentAdjustment1 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DocumentAdjustment1")
public class DocumentAdjustment1 {
}
