/*
 * Binds a named schema type that declares no fields or content.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AmendmentInformationDetailsSDD")
public class AmendmentInformationDetailsSDD {
}
