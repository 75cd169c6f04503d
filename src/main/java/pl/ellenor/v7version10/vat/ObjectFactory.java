package pl.ellenor.v7version10.vat;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXBContext finds the bound types of this package through this registry, so a class that must be
 * marshalled needs a create method here. Enums such as TKodKrajuEL are bound without one.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: pl.ellenor.v7version10.vat
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link JPK }
     */
    public JPK createJPK() {
        // JPK is the root of the tree; every other type in this package hangs below it.
        return new JPK();
    }

    /**
     * Create an instance of {@link TPodmiotDowolnyBezAdresu}
     */
    public TPodmiotDowolnyBezAdresu createTPodmiotDowolnyBezAdresu() {
        return new TPodmiotDowolnyBezAdresu();
    }

    /**
     * Create an instance of {@link TNaglowek}
     */
    public TNaglowek createTNaglowek() {
        return new TNaglowek();
    }

    /**
     * Create an instance of {@link JPK.Ewidencja }
     */
    public JPK.Ewidencja createJPKEwidencja() {
        // Nested types get their own methods so that JAXB can build them while unmarshalling; each
        // call returns a new, empty instance.
        return new JPK.Ewidencja();
    }

    /**
     * Create an instance of {@link JPK.Deklaracja }
     */
    public JPK.Deklaracja createJPKDeklaracja() {
        return new JPK.Deklaracja();
    }

    /**
     * Create an instance of {@link JPK.Deklaracja.Naglowek }
     */
    public JPK.Deklaracja.Naglowek createJPKDeklaracjaNaglowek() {
        return new JPK.Deklaracja.Naglowek();
    }

    /**
     * Create an instance of {@link JPK.Naglowek }
     */
    public JPK.Naglowek createJPKNaglowek() {
        return new JPK.Naglowek();
    }

    /**
     * Create an instance of {@link JPK.Podmiot1 }
     */
    public JPK.Podmiot1 createJPKPodmiot1() {
        return new JPK.Podmiot1();
    }

    /**
     * Create an instance of {@link TIdentyfikatorOsobyNiefizycznej}
     */
    public TIdentyfikatorOsobyNiefizycznej createTIdentyfikatorOsobyNiefizycznej() {
        return new TIdentyfikatorOsobyNiefizycznej();
    }

    /**
     * Create an instance of {@link TPodmiotDowolnyBezAdresu.OsobaFizyczna}
     */
    public TPodmiotDowolnyBezAdresu.OsobaFizyczna createTPodmiotDowolnyBezAdresuOsobaFizyczna() {
        // The nested OsobaFizyczna and OsobaNiefizyczna types extend identifier classes, so those
        // parent classes must also be known to the context.
        return new TPodmiotDowolnyBezAdresu.OsobaFizyczna();
    }

    /**
     * Create an instance of {@link TPodmiotDowolnyBezAdresu.OsobaNiefizyczna}
     */
    public TPodmiotDowolnyBezAdresu.OsobaNiefizyczna createTPodmiotDowolnyBezAdresuOsobaNiefizyczna() {
        return new TPodmiotDowolnyBezAdresu.OsobaNiefizyczna();
    }

    /**
     * Create an instance of {@link TNaglowek.KodFormularza}
     */
    public TNaglowek.KodFormularza createTNaglowekKodFormularza() {
        return new TNaglowek.KodFormularza();
    }

    /**
     * Create an instance of {@link TNaglowek.CelZlozenia}
     */
    public TNaglowek.CelZlozenia createTNaglowekCelZlozenia() {
        return new TNaglowek.CelZlozenia();
    }

    /**
     * Create an instance of {@link JPK.Ewidencja.SprzedazWiersz}
     */
    public JPK.Ewidencja.SprzedazWiersz createJPKEwidencjaSprzedazWiersz() {
        return new JPK.Ewidencja.SprzedazWiersz();
    }

    /**
     * Create an instance of {@link JPK.Ewidencja.SprzedazCtrl}
     */
    public JPK.Ewidencja.SprzedazCtrl createJPKEwidencjaSprzedazCtrl() {
        return new JPK.Ewidencja.SprzedazCtrl();
    }

    /**
     * Create an instance of {@link JPK.Ewidencja.ZakupWiersz}
     */
    public JPK.Ewidencja.ZakupWiersz createJPKEwidencjaZakupWiersz() {
        return new JPK.Ewidencja.ZakupWiersz();
    }

    /**
     * Create an instance of {@link JPK.Ewidencja.ZakupCtrl}
     */
    public JPK.Ewidencja.ZakupCtrl createJPKEwidencjaZakupCtrl() {
        return new JPK.Ewidencja.ZakupCtrl();
    }

    /**
     * Create an instance of {@link JPK.Deklaracja.PozycjeSzczegolowe }
     */
    public JPK.Deklaracja.PozycjeSzczegolowe createJPKDeklaracjaPozycjeSzczegolowe() {
        // Removing a method here can make the type unknown to a context built from this package,
        // and unmarshalling that element then fails.
        return new JPK.Deklaracja.PozycjeSzczegolowe();
    }

    /**
     * Create an instance of {@link JPK.Deklaracja.Naglowek.KodFormularzaDekl}
     */
    public JPK.Deklaracja.Naglowek.KodFormularzaDekl createJPKDeklaracjaNaglowekKodFormularzaDekl() {
        return new JPK.Deklaracja.Naglowek.KodFormularzaDekl();
    }

}
