/*
 * Binds schema type DateAndPlaceOfBirth to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DateAndPlaceOfBirth")
public class DateAndPlaceOfBirth {
}
