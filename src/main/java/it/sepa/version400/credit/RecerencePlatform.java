/*
 * Binds a one-constant enumeration of the signature namespace, converting XML text to and from the
 * constant by its exact name.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RecerencePlatform", namespace = "urn:CBI:xsd:CBISgnInf.001.04")
@XmlEnum
public enum RecerencePlatform {

    A;

    public String value() {
        return name();
    }

    public static RecerencePlatform fromValue(String v) {
        return valueOf(v);
    }

}
