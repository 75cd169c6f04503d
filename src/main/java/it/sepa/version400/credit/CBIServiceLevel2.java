/*
 * Binds schema type CBIServiceLevel2 to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CBIServiceLevel2")
public class CBIServiceLevel2 {
}
