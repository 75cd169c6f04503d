/*
 * Enum bound to CBIServiceLevel1Code; its sole constant SEPA marshals as SEPA.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CBIServiceLevel1Code")
@XmlEnum
public enum CBIServiceLevel1Code {

    SEPA;

}
