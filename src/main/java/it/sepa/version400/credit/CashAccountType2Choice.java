/*
 * Binds schema type CashAccountType2Choice to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CashAccountType2Choice")
public class CashAccountType2Choice {
}
