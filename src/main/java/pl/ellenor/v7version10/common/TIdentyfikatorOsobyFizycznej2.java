/*
 * Binds TIdentyfikatorOsobyFizycznej2, in the package's qualified namespace, to a class without
 * properties.
 */
package pl.ellenor.v7version10.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIdentyfikatorOsobyFizycznej2")
public class TIdentyfikatorOsobyFizycznej2 {
}
