/*
 * XML enumeration with the single constant SEPA as its only value.
 */
package de.daltarel.version33.debit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "IdentificationSchemeNameSEPA")
@XmlEnum
public enum IdentificationSchemeNameSEPA {

    SEPA;

}
