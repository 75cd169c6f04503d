/*
 * JAXB registry for this package; its one factory method returns a new, empty
 * TIdentyfikatorOsobyFizycznej2.
 */
package pl.ellenor.v7version10.common;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public TIdentyfikatorOsobyFizycznej2 createTIdentyfikatorOsobyFizycznej2() {
        return new TIdentyfikatorOsobyFizycznej2();
    }
}
