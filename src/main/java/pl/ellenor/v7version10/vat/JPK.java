/*
 * Binds the JPK root element and its tree of nested static classes: Naglowek and Podmiot1 are
 * required children, while Deklaracja and Ewidencja are optional. Code builds a document by
 * creating the nested objects, linking them with the setters and appending rows to the live lists
 * of Ewidencja, after which a JAXB marshaller writes the tree. Every class uses FIELD access, so
 * annotated fields decide the XML names and each propOrder decides the element order. Nothing in
 * these classes computes, checks or converts a value, so required elements, row numbers and
 * control figures are wholly up to the code that fills them.
 */
package pl.ellenor.v7version10.vat;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The empty name makes the root type anonymous. propOrder lists field names, and JAXB requires
 * every mapped element field to appear in it. Renaming a field, or adding an element field without
 * editing this list, makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "naglowek",
    "podmiot1",
    "deklaracja",
    "ewidencja"
})
@XmlRootElement(name = "JPK")
public class JPK {

    // The type is JPK.Naglowek, declared near the end of this class, which adds nothing to
    // TNaglowek. Deklaracja has a separate nested Naglowek that is unrelated to it.
    @XmlElement(name = "Naglowek", required = true)
    protected Naglowek naglowek;
    // Marked required, but a null here is not rejected. The marshaller leaves the element out
    // unless it has been given a schema to validate against.
    @XmlElement(name = "Podmiot1", required = true)
    protected Podmiot1 podmiot1;
    // Deklaracja and Ewidencja are optional, so a document can carry either section, both or
    // neither. A null field omits the whole section.
    @XmlElement(name = "Deklaracja")
    protected Deklaracja deklaracja;
    @XmlElement(name = "Ewidencja")
    protected Ewidencja ewidencja;

    // Returns the stored reference, which is null until setNaglowek runs. Changes made to the
    // returned object change this document.
    public Naglowek getNaglowek() {
        return naglowek;
    }

    // Setters store the reference without copying it, so the same child object ends up shared
    // between two documents if it is passed to both.
    public void setNaglowek(Naglowek value) {
        this.naglowek = value;
    }

    public Podmiot1 getPodmiot1() {
        return podmiot1;
    }

    public void setPodmiot1(Podmiot1 value) {
        this.podmiot1 = value;
    }

    // There is no lazy creation here, unlike the list getters of Ewidencja. On a fresh JPK this
    // returns null, so the caller creates a Deklaracja and sets it before filling it.
    public Deklaracja getDeklaracja() {
        return deklaracja;
    }

    public void setDeklaracja(Deklaracja value) {
        this.deklaracja = value;
    }

    // Also null on a fresh JPK, so getEwidencja().getSprzedazWiersz() throws NullPointerException
    // until setEwidencja has been called.
    public Ewidencja getEwidencja() {
        return ewidencja;
    }

    public void setEwidencja(Ewidencja value) {
        this.ewidencja = value;
    }


    // Three required children in fixed order: the nested Deklaracja.Naglowek, PozycjeSzczegolowe
    // and the Pouczenia number.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "naglowek",
        "pozycjeSzczegolowe",
        "pouczenia"
    })
    public static class Deklaracja {

        // Inside Deklaracja the simple name Naglowek means Deklaracja.Naglowek, because the nested
        // declaration shadows JPK.Naglowek. Code outside must write JPK.Deklaracja.Naglowek to
        // reach this type.
        @XmlElement(name = "Naglowek", required = true)
        protected Naglowek naglowek;
        @XmlElement(name = "PozycjeSzczegolowe", required = true)
        protected PozycjeSzczegolowe pozycjeSzczegolowe;
        // A BigDecimal with no default; if left null, this required element is simply not written.
        @XmlElement(name = "Pouczenia", required = true)
        protected BigDecimal pouczenia;

        public Naglowek getNaglowek() {
            return naglowek;
        }

        public void setNaglowek(Naglowek value) {
            this.naglowek = value;
        }

        // Null until setPozycjeSzczegolowe runs; for instance, getPozycjeSzczegolowe().setP37(x)
        // on a fresh Deklaracja throws NullPointerException.
        public PozycjeSzczegolowe getPozycjeSzczegolowe() {
            return pozycjeSzczegolowe;
        }

        public void setPozycjeSzczegolowe(PozycjeSzczegolowe value) {
            this.pozycjeSzczegolowe = value;
        }

        public BigDecimal getPouczenia() {
            return pouczenia;
        }

        public void setPouczenia(BigDecimal value) {
            this.pouczenia = value;
        }


        // KodFormularzaDekl, an element with text and four attributes, comes before
        // WariantFormularzaDekl.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "kodFormularzaDekl",
            "wariantFormularzaDekl"
        })
        public static class Naglowek {

            @XmlElement(name = "KodFormularzaDekl", required = true)
            protected KodFormularzaDekl kodFormularzaDekl;
            // A primitive byte cannot be null, so WariantFormularzaDekl is written in every
            // document, as 0 unless a setter call changed it, even though the annotation does not
            // mark it required.
            @XmlElement(name = "WariantFormularzaDekl")
            protected byte wariantFormularzaDekl;

            public KodFormularzaDekl getKodFormularzaDekl() {
                return kodFormularzaDekl;
            }

            public void setKodFormularzaDekl(KodFormularzaDekl value) {
                this.kodFormularzaDekl = value;
            }

            // On a fresh object this returns 0, which cannot be told apart from an explicit
            // setWariantFormularzaDekl((byte) 0).
            public byte getWariantFormularzaDekl() {
                return wariantFormularzaDekl;
            }

            // Takes a byte, so an int needs a cast, and casts above 127 wrap: (byte) 130 stores
            // -126.
            public void setWariantFormularzaDekl(byte value) {
                this.wariantFormularzaDekl = value;
            }


            // Element with simple content: @XmlValue turns the TKodFormularzaVAT7 field into the
            // element's text, and the four String fields become its attributes. JAXB forbids child
            // elements beside an @XmlValue property, so any field added here has to be an
            // attribute.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class KodFormularzaDekl {

                @XmlValue
                protected TKodFormularzaVAT7 value;
                // The four attributes are marked required yet have no default. A null one is left
                // off the element, and their text is not checked here.
                @XmlAttribute(name = "kodSystemowy", required = true)
                protected String kodSystemowy;
                @XmlAttribute(name = "kodPodatku", required = true)
                protected String kodPodatku;
                @XmlAttribute(name = "rodzajZobowiazania", required = true)
                protected String rodzajZobowiazania;
                @XmlAttribute(name = "wersjaSchemy", required = true)
                protected String wersjaSchemy;

                // Returns the text content as stored, which is null until setValue is called.
                public TKodFormularzaVAT7 getValue() {
                    return value;
                }

                // The parameter shares the field's name, so the assignment needs the this
                // qualifier.
                public void setValue(TKodFormularzaVAT7 value) {
                    this.value = value;
                }

                public String getKodSystemowy() {
                    return kodSystemowy;
                }

                public void setKodSystemowy(String value) {
                    this.kodSystemowy = value;
                }

                public String getKodPodatku() {
                    return kodPodatku;
                }

                public void setKodPodatku(String value) {
                    this.kodPodatku = value;
                }

                public String getRodzajZobowiazania() {
                    return rodzajZobowiazania;
                }

                public void setRodzajZobowiazania(String value) {
                    this.rodzajZobowiazania = value;
                }

                public String getWersjaSchemy() {
                    return wersjaSchemy;
                }

                // Like the other attribute setters, it stores the String as given, without
                // trimming or format check.
                public void setWersjaSchemy(String value) {
                    this.wersjaSchemy = value;
                }

            }

        }


        // Sixty-one elements, P_10 to P_69 and then P_ORDZU, written in exactly this order. P_55
        // to P_59 and P_63 to P_67 are Byte, P_61 and P_ORDZU are text, and all others are
        // BigInteger. Only P_37, P_38, P_48 and P_51 are marked required.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "p10",
            "p11",
            "p12",
            "p13",
            "p14",
            "p15",
            "p16",
            "p17",
            "p18",
            "p19",
            "p20",
            "p21",
            "p22",
            "p23",
            "p24",
            "p25",
            "p26",
            "p27",
            "p28",
            "p29",
            "p30",
            "p31",
            "p32",
            "p33",
            "p34",
            "p35",
            "p36",
            "p37",
            "p38",
            "p39",
            "p40",
            "p41",
            "p42",
            "p43",
            "p44",
            "p45",
            "p46",
            "p47",
            "p48",
            "p49",
            "p50",
            "p51",
            "p52",
            "p53",
            "p54",
            "p55",
            "p56",
            "p57",
            "p58",
            "p59",
            "p60",
            "p61",
            "p62",
            "p63",
            "p64",
            "p65",
            "p66",
            "p67",
            "p68",
            "p69",
            "pordzu"
        })
        public static class PozycjeSzczegolowe {

            // BigInteger holds whole numbers only, so the rounding choice rests with the caller.
            // The BigDecimal 1234.56 becomes 1234 through toBigInteger, which truncates, but 1235
            // through setScale(0, RoundingMode.HALF_UP). Nothing in this class rounds.
            @XmlElement(name = "P_10")
            protected BigInteger p10;
            @XmlElement(name = "P_11")
            protected BigInteger p11;
            @XmlElement(name = "P_12")
            protected BigInteger p12;
            @XmlElement(name = "P_13")
            protected BigInteger p13;
            @XmlElement(name = "P_14")
            protected BigInteger p14;
            @XmlElement(name = "P_15")
            protected BigInteger p15;
            @XmlElement(name = "P_16")
            protected BigInteger p16;
            @XmlElement(name = "P_17")
            protected BigInteger p17;
            @XmlElement(name = "P_18")
            protected BigInteger p18;
            @XmlElement(name = "P_19")
            protected BigInteger p19;
            @XmlElement(name = "P_20")
            protected BigInteger p20;
            @XmlElement(name = "P_21")
            protected BigInteger p21;
            @XmlElement(name = "P_22")
            protected BigInteger p22;
            @XmlElement(name = "P_23")
            protected BigInteger p23;
            @XmlElement(name = "P_24")
            protected BigInteger p24;
            @XmlElement(name = "P_25")
            protected BigInteger p25;
            @XmlElement(name = "P_26")
            protected BigInteger p26;
            @XmlElement(name = "P_27")
            protected BigInteger p27;
            @XmlElement(name = "P_28")
            protected BigInteger p28;
            @XmlElement(name = "P_29")
            protected BigInteger p29;
            @XmlElement(name = "P_30")
            protected BigInteger p30;
            @XmlElement(name = "P_31")
            protected BigInteger p31;
            @XmlElement(name = "P_32")
            protected BigInteger p32;
            @XmlElement(name = "P_33")
            protected BigInteger p33;
            @XmlElement(name = "P_34")
            protected BigInteger p34;
            @XmlElement(name = "P_35")
            protected BigInteger p35;
            @XmlElement(name = "P_36")
            protected BigInteger p36;
            // P_37 and P_38 are the first required positions. Like every required element here, a
            // null one is dropped on output rather than rejected.
            @XmlElement(name = "P_37", required = true)
            protected BigInteger p37;
            @XmlElement(name = "P_38", required = true)
            protected BigInteger p38;
            @XmlElement(name = "P_39")
            protected BigInteger p39;
            @XmlElement(name = "P_40")
            protected BigInteger p40;
            @XmlElement(name = "P_41")
            protected BigInteger p41;
            @XmlElement(name = "P_42")
            protected BigInteger p42;
            @XmlElement(name = "P_43")
            protected BigInteger p43;
            @XmlElement(name = "P_44")
            protected BigInteger p44;
            @XmlElement(name = "P_45")
            protected BigInteger p45;
            @XmlElement(name = "P_46")
            protected BigInteger p46;
            @XmlElement(name = "P_47")
            protected BigInteger p47;
            // P_48 is required, while P_49 and P_50 between it and P_51 are optional.
            @XmlElement(name = "P_48", required = true)
            protected BigInteger p48;
            @XmlElement(name = "P_49")
            protected BigInteger p49;
            @XmlElement(name = "P_50")
            protected BigInteger p50;
            // The last required position: every field after it may stay null.
            @XmlElement(name = "P_51", required = true)
            protected BigInteger p51;
            @XmlElement(name = "P_52")
            protected BigInteger p52;
            @XmlElement(name = "P_53")
            protected BigInteger p53;
            @XmlElement(name = "P_54")
            protected BigInteger p54;
            // P_55 to P_59 switch to the Byte wrapper. A null leaves the element out, and a set
            // value lies between -128 and 127.
            @XmlElement(name = "P_55")
            protected Byte p55;
            @XmlElement(name = "P_56")
            protected Byte p56;
            @XmlElement(name = "P_57")
            protected Byte p57;
            @XmlElement(name = "P_58")
            protected Byte p58;
            @XmlElement(name = "P_59")
            protected Byte p59;
            // P_60 and P_62 return to BigInteger, with the text element P_61 between them.
            @XmlElement(name = "P_60")
            protected BigInteger p60;
            @XmlElement(name = "P_61")
            protected String p61;
            @XmlElement(name = "P_62")
            protected BigInteger p62;
            // P_63 to P_67 are Byte wrappers again, with null meaning the element is absent.
            @XmlElement(name = "P_63")
            protected Byte p63;
            @XmlElement(name = "P_64")
            protected Byte p64;
            @XmlElement(name = "P_65")
            protected Byte p65;
            @XmlElement(name = "P_66")
            protected Byte p66;
            @XmlElement(name = "P_67")
            protected Byte p67;
            // P_68 and P_69 are the last numbered positions, both optional BigInteger.
            @XmlElement(name = "P_68")
            protected BigInteger p68;
            @XmlElement(name = "P_69")
            protected BigInteger p69;
            // Free text written after P_69, as the last child of PozycjeSzczegolowe.
            @XmlElement(name = "P_ORDZU")
            protected String pordzu;

            // Each accessor of this class only reads or writes its field, so a value passed to
            // setP10 appears unchanged as P_10.
            public BigInteger getP10() {
                return p10;
            }

            // BigInteger is immutable, so a stored position cannot change behind the object's
            // back; a new value needs another set call.
            public void setP10(BigInteger value) {
                this.p10 = value;
            }

            public BigInteger getP11() {
                return p11;
            }

            public void setP11(BigInteger value) {
                this.p11 = value;
            }

            public BigInteger getP12() {
                return p12;
            }

            public void setP12(BigInteger value) {
                this.p12 = value;
            }

            public BigInteger getP13() {
                return p13;
            }

            public void setP13(BigInteger value) {
                this.p13 = value;
            }

            public BigInteger getP14() {
                return p14;
            }

            public void setP14(BigInteger value) {
                this.p14 = value;
            }

            public BigInteger getP15() {
                return p15;
            }

            public void setP15(BigInteger value) {
                this.p15 = value;
            }

            public BigInteger getP16() {
                return p16;
            }

            public void setP16(BigInteger value) {
                this.p16 = value;
            }

            public BigInteger getP17() {
                return p17;
            }

            public void setP17(BigInteger value) {
                this.p17 = value;
            }

            public BigInteger getP18() {
                return p18;
            }

            public void setP18(BigInteger value) {
                this.p18 = value;
            }

            public BigInteger getP19() {
                return p19;
            }

            public void setP19(BigInteger value) {
                this.p19 = value;
            }

            public BigInteger getP20() {
                return p20;
            }

            public void setP20(BigInteger value) {
                this.p20 = value;
            }

            public BigInteger getP21() {
                return p21;
            }

            public void setP21(BigInteger value) {
                this.p21 = value;
            }

            public BigInteger getP22() {
                return p22;
            }

            public void setP22(BigInteger value) {
                this.p22 = value;
            }

            public BigInteger getP23() {
                return p23;
            }

            public void setP23(BigInteger value) {
                this.p23 = value;
            }

            public BigInteger getP24() {
                return p24;
            }

            public void setP24(BigInteger value) {
                this.p24 = value;
            }

            public BigInteger getP25() {
                return p25;
            }

            public void setP25(BigInteger value) {
                this.p25 = value;
            }

            public BigInteger getP26() {
                return p26;
            }

            public void setP26(BigInteger value) {
                this.p26 = value;
            }

            public BigInteger getP27() {
                return p27;
            }

            public void setP27(BigInteger value) {
                this.p27 = value;
            }

            public BigInteger getP28() {
                return p28;
            }

            public void setP28(BigInteger value) {
                this.p28 = value;
            }

            public BigInteger getP29() {
                return p29;
            }

            public void setP29(BigInteger value) {
                this.p29 = value;
            }

            public BigInteger getP30() {
                return p30;
            }

            public void setP30(BigInteger value) {
                this.p30 = value;
            }

            public BigInteger getP31() {
                return p31;
            }

            public void setP31(BigInteger value) {
                this.p31 = value;
            }

            public BigInteger getP32() {
                return p32;
            }

            public void setP32(BigInteger value) {
                this.p32 = value;
            }

            public BigInteger getP33() {
                return p33;
            }

            public void setP33(BigInteger value) {
                this.p33 = value;
            }

            public BigInteger getP34() {
                return p34;
            }

            public void setP34(BigInteger value) {
                this.p34 = value;
            }

            public BigInteger getP35() {
                return p35;
            }

            public void setP35(BigInteger value) {
                this.p35 = value;
            }

            public BigInteger getP36() {
                return p36;
            }

            public void setP36(BigInteger value) {
                this.p36 = value;
            }

            public BigInteger getP37() {
                return p37;
            }

            // One of the four setters for a required element. If it is never called, the document
            // still marshals, without P_37, when no schema is attached to the marshaller.
            public void setP37(BigInteger value) {
                this.p37 = value;
            }

            public BigInteger getP38() {
                return p38;
            }

            public void setP38(BigInteger value) {
                this.p38 = value;
            }

            public BigInteger getP39() {
                return p39;
            }

            public void setP39(BigInteger value) {
                this.p39 = value;
            }

            public BigInteger getP40() {
                return p40;
            }

            public void setP40(BigInteger value) {
                this.p40 = value;
            }

            public BigInteger getP41() {
                return p41;
            }

            public void setP41(BigInteger value) {
                this.p41 = value;
            }

            public BigInteger getP42() {
                return p42;
            }

            public void setP42(BigInteger value) {
                this.p42 = value;
            }

            public BigInteger getP43() {
                return p43;
            }

            public void setP43(BigInteger value) {
                this.p43 = value;
            }

            public BigInteger getP44() {
                return p44;
            }

            public void setP44(BigInteger value) {
                this.p44 = value;
            }

            public BigInteger getP45() {
                return p45;
            }

            public void setP45(BigInteger value) {
                this.p45 = value;
            }

            public BigInteger getP46() {
                return p46;
            }

            public void setP46(BigInteger value) {
                this.p46 = value;
            }

            public BigInteger getP47() {
                return p47;
            }

            public void setP47(BigInteger value) {
                this.p47 = value;
            }

            public BigInteger getP48() {
                return p48;
            }

            public void setP48(BigInteger value) {
                this.p48 = value;
            }

            public BigInteger getP49() {
                return p49;
            }

            public void setP49(BigInteger value) {
                this.p49 = value;
            }

            public BigInteger getP50() {
                return p50;
            }

            public void setP50(BigInteger value) {
                this.p50 = value;
            }

            public BigInteger getP51() {
                return p51;
            }

            public void setP51(BigInteger value) {
                this.p51 = value;
            }

            public BigInteger getP52() {
                return p52;
            }

            public void setP52(BigInteger value) {
                this.p52 = value;
            }

            public BigInteger getP53() {
                return p53;
            }

            public void setP53(BigInteger value) {
                this.p53 = value;
            }

            public BigInteger getP54() {
                return p54;
            }

            public void setP54(BigInteger value) {
                this.p54 = value;
            }

            public Byte getP55() {
                return p55;
            }

            // Byte setters take the wrapper, so passing null removes the element and an int needs
            // a cast, e.g. Byte.valueOf((byte) 1).
            public void setP55(Byte value) {
                this.p55 = value;
            }

            // Returns null when unset, so unboxing the result into a byte without a null check
            // throws NullPointerException.
            public Byte getP56() {
                return p56;
            }

            public void setP56(Byte value) {
                this.p56 = value;
            }

            public Byte getP57() {
                return p57;
            }

            public void setP57(Byte value) {
                this.p57 = value;
            }

            public Byte getP58() {
                return p58;
            }

            public void setP58(Byte value) {
                this.p58 = value;
            }

            public Byte getP59() {
                return p59;
            }

            public void setP59(Byte value) {
                this.p59 = value;
            }

            public BigInteger getP60() {
                return p60;
            }

            public void setP60(BigInteger value) {
                this.p60 = value;
            }

            public String getP61() {
                return p61;
            }

            // Stores the text exactly as given; no length or pattern check happens here.
            public void setP61(String value) {
                this.p61 = value;
            }

            public BigInteger getP62() {
                return p62;
            }

            public void setP62(BigInteger value) {
                this.p62 = value;
            }

            public Byte getP63() {
                return p63;
            }

            public void setP63(Byte value) {
                this.p63 = value;
            }

            public Byte getP64() {
                return p64;
            }

            public void setP64(Byte value) {
                this.p64 = value;
            }

            public Byte getP65() {
                return p65;
            }

            public void setP65(Byte value) {
                this.p65 = value;
            }

            public Byte getP66() {
                return p66;
            }

            public void setP66(Byte value) {
                this.p66 = value;
            }

            public Byte getP67() {
                return p67;
            }

            public void setP67(Byte value) {
                this.p67 = value;
            }

            public BigInteger getP68() {
                return p68;
            }

            public void setP68(BigInteger value) {
                this.p68 = value;
            }

            public BigInteger getP69() {
                return p69;
            }

            public void setP69(BigInteger value) {
                this.p69 = value;
            }

            // Reads the pordzu field mapped to P_ORDZU. The upper-case accessor name has no effect
            // on the XML because JAXB uses the field.
            public String getPORDZU() {
                return pordzu;
            }

            public void setPORDZU(String value) {
                this.pordzu = value;
            }

        }

    }


    // Up to four parts in this order: all SprzedazWiersz rows, SprzedazCtrl, all ZakupWiersz rows,
    // then ZakupCtrl. Each part is optional, so an Ewidencja holding only ZakupWiersz rows and
    // ZakupCtrl can be built. Because the rows sit in separate fields, the SprzedazWiersz elements
    // come out together ahead of SprzedazCtrl whatever order the caller filled things in.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sprzedazWiersz",
        "sprzedazCtrl",
        "zakupWiersz",
        "zakupCtrl"
    })
    public static class Ewidencja {

        // Neither list has a setter. Code outside the class reaches each list through its lazy
        // getter and adds rows to the returned list.
        @XmlElement(name = "SprzedazWiersz")
        protected List<SprzedazWiersz> sprzedazWiersz;
        // The control parts are set by the caller, not derived from the rows, and a null one is
        // not written.
        @XmlElement(name = "SprzedazCtrl")
        protected SprzedazCtrl sprzedazCtrl;
        @XmlElement(name = "ZakupWiersz")
        protected List<ZakupWiersz> zakupWiersz;
        @XmlElement(name = "ZakupCtrl")
        protected ZakupCtrl zakupCtrl;

        // Null until setSprzedazCtrl runs.
        public SprzedazCtrl getSprzedazCtrl() {
            return sprzedazCtrl;
        }

        public void setSprzedazCtrl(SprzedazCtrl value) {
            this.sprzedazCtrl = value;
        }

        public ZakupCtrl getZakupCtrl() {
            return zakupCtrl;
        }

        public void setZakupCtrl(ZakupCtrl value) {
            this.zakupCtrl = value;
        }

        // The first call replaces null with a new ArrayList, and every later call returns that
        // same list. Rows added to it are marshalled in list order, and an empty list writes no
        // SprzedazWiersz element at all.
        public List<SprzedazWiersz> getSprzedazWiersz() {
            if (sprzedazWiersz == null) {
                sprzedazWiersz = new ArrayList<SprzedazWiersz>();
            }
            return this.sprzedazWiersz;
        }

        // Same lazy pattern for ZakupWiersz. Merely calling the getter on a fresh Ewidencja
        // creates an empty list, which marshals the same as null.
        public List<ZakupWiersz> getZakupWiersz() {
            if (zakupWiersz == null) {
                zakupWiersz = new ArrayList<ZakupWiersz>();
            }
            return this.zakupWiersz;
        }


        // One SprzedazWiersz element per row, with children in the order below. LpSprzedazy,
        // NrKontrahenta, NazwaKontrahenta, DowodSprzedazy and DataWystawienia are marked required;
        // all other children are optional.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "lpSprzedazy",
            "kodKrajuNadaniaTIN",
            "nrKontrahenta",
            "nazwaKontrahenta",
            "dowodSprzedazy",
            "dataWystawienia",
            "dataSprzedazy",
            "typDokumentu",
            "gtu01",
            "gtu02",
            "gtu03",
            "gtu04",
            "gtu05",
            "gtu06",
            "gtu07",
            "gtu08",
            "gtu09",
            "gtu10",
            "gtu11",
            "gtu12",
            "gtu13",
            "sw",
            "ee",
            "tp",
            "ttwnt",
            "ttd",
            "mrt",
            "mruz",
            "i42",
            "i63",
            "bspv",
            "bspvdostawa",
            "bmpvprowizja",
            "mpp",
            "korektaPodstawyOpodt",
            "k10",
            "k11",
            "k12",
            "k13",
            "k14",
            "k15",
            "k16",
            "k17",
            "k18",
            "k19",
            "k20",
            "k21",
            "k22",
            "k23",
            "k24",
            "k25",
            "k26",
            "k27",
            "k28",
            "k29",
            "k30",
            "k31",
            "k32",
            "k33",
            "k34",
            "k35",
            "k36",
            "sprzedazVATMarza"
        })
        public static class SprzedazWiersz {

            // Row number chosen by the caller. Nothing here assigns it or checks it against the
            // row's index in the list, so rows numbered 1, 1, 3 are written as given.
            @XmlElement(name = "LpSprzedazy", required = true)
            protected BigInteger lpSprzedazy;
            // Optional text placed before NrKontrahenta; null leaves it out.
            @XmlElement(name = "KodKrajuNadaniaTIN")
            protected String kodKrajuNadaniaTIN;
            @XmlElement(name = "NrKontrahenta", required = true)
            protected String nrKontrahenta;
            @XmlElement(name = "NazwaKontrahenta", required = true)
            protected String nazwaKontrahenta;
            @XmlElement(name = "DowodSprzedazy", required = true)
            protected String dowodSprzedazy;
            // XMLGregorianCalendar mapped to xs:date. This class offers no java.util.Date
            // overload, so the caller builds the calendar, for example through
            // javax.xml.datatype.DatatypeFactory.
            @XmlElement(name = "DataWystawienia", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar dataWystawienia;
            // Same xs:date mapping as DataWystawienia, but optional.
            @XmlElement(name = "DataSprzedazy")
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar dataSprzedazy;
            // Optional element of type TDowoduSprzedazy; null leaves it out.
            @XmlElement(name = "TypDokumentu")
            protected TDowoduSprzedazy typDokumentu;
            // GTU_01 to GTU_13 are Byte wrappers. A null leaves the element out of this row, and a
            // set value is written as its number.
            @XmlElement(name = "GTU_01")
            protected Byte gtu01;
            @XmlElement(name = "GTU_02")
            protected Byte gtu02;
            @XmlElement(name = "GTU_03")
            protected Byte gtu03;
            @XmlElement(name = "GTU_04")
            protected Byte gtu04;
            @XmlElement(name = "GTU_05")
            protected Byte gtu05;
            @XmlElement(name = "GTU_06")
            protected Byte gtu06;
            @XmlElement(name = "GTU_07")
            protected Byte gtu07;
            @XmlElement(name = "GTU_08")
            protected Byte gtu08;
            @XmlElement(name = "GTU_09")
            protected Byte gtu09;
            @XmlElement(name = "GTU_10")
            protected Byte gtu10;
            @XmlElement(name = "GTU_11")
            protected Byte gtu11;
            @XmlElement(name = "GTU_12")
            protected Byte gtu12;
            @XmlElement(name = "GTU_13")
            protected Byte gtu13;
            // The markers from SW to KorektaPodstawyOpodt follow the same Byte pattern, each
            // written only when non-null.
            @XmlElement(name = "SW")
            protected Byte sw;
            @XmlElement(name = "EE")
            protected Byte ee;
            @XmlElement(name = "TP")
            protected Byte tp;
            @XmlElement(name = "TT_WNT")
            protected Byte ttwnt;
            @XmlElement(name = "TT_D")
            protected Byte ttd;
            @XmlElement(name = "MR_T")
            protected Byte mrt;
            @XmlElement(name = "MR_UZ")
            protected Byte mruz;
            @XmlElement(name = "I_42")
            protected Byte i42;
            @XmlElement(name = "I_63")
            protected Byte i63;
            @XmlElement(name = "B_SPV")
            protected Byte bspv;
            @XmlElement(name = "B_SPV_DOSTAWA")
            protected Byte bspvdostawa;
            @XmlElement(name = "B_MPV_PROWIZJA")
            protected Byte bmpvprowizja;
            @XmlElement(name = "MPP")
            protected Byte mpp;
            @XmlElement(name = "KorektaPodstawyOpodt")
            protected Byte korektaPodstawyOpodt;
            // K_10 to K_36 are BigDecimal, unlike the whole-number P_ positions of
            // PozycjeSzczegolowe, so fractional amounts pass through. Each value is written as
            // set, with no rounding or scale change here.
            @XmlElement(name = "K_10")
            protected BigDecimal k10;
            @XmlElement(name = "K_11")
            protected BigDecimal k11;
            @XmlElement(name = "K_12")
            protected BigDecimal k12;
            @XmlElement(name = "K_13")
            protected BigDecimal k13;
            @XmlElement(name = "K_14")
            protected BigDecimal k14;
            @XmlElement(name = "K_15")
            protected BigDecimal k15;
            @XmlElement(name = "K_16")
            protected BigDecimal k16;
            @XmlElement(name = "K_17")
            protected BigDecimal k17;
            @XmlElement(name = "K_18")
            protected BigDecimal k18;
            @XmlElement(name = "K_19")
            protected BigDecimal k19;
            @XmlElement(name = "K_20")
            protected BigDecimal k20;
            @XmlElement(name = "K_21")
            protected BigDecimal k21;
            @XmlElement(name = "K_22")
            protected BigDecimal k22;
            @XmlElement(name = "K_23")
            protected BigDecimal k23;
            @XmlElement(name = "K_24")
            protected BigDecimal k24;
            @XmlElement(name = "K_25")
            protected BigDecimal k25;
            @XmlElement(name = "K_26")
            protected BigDecimal k26;
            @XmlElement(name = "K_27")
            protected BigDecimal k27;
            @XmlElement(name = "K_28")
            protected BigDecimal k28;
            @XmlElement(name = "K_29")
            protected BigDecimal k29;
            @XmlElement(name = "K_30")
            protected BigDecimal k30;
            @XmlElement(name = "K_31")
            protected BigDecimal k31;
            @XmlElement(name = "K_32")
            protected BigDecimal k32;
            @XmlElement(name = "K_33")
            protected BigDecimal k33;
            @XmlElement(name = "K_34")
            protected BigDecimal k34;
            @XmlElement(name = "K_35")
            protected BigDecimal k35;
            @XmlElement(name = "K_36")
            protected BigDecimal k36;
            // Last child of the row, after K_36, handled like the K_ amounts.
            @XmlElement(name = "SprzedazVATMarza")
            protected BigDecimal sprzedazVATMarza;

            // Row accessors only read or write their field; getLpSprzedazy returns null until it
            // is set.
            public BigInteger getLpSprzedazy() {
                return lpSprzedazy;
            }

            public void setLpSprzedazy(BigInteger value) {
                this.lpSprzedazy = value;
            }

            public String getKodKrajuNadaniaTIN() {
                return kodKrajuNadaniaTIN;
            }

            public void setKodKrajuNadaniaTIN(String value) {
                this.kodKrajuNadaniaTIN = value;
            }

            public String getNrKontrahenta() {
                return nrKontrahenta;
            }

            public void setNrKontrahenta(String value) {
                this.nrKontrahenta = value;
            }

            public String getNazwaKontrahenta() {
                return nazwaKontrahenta;
            }

            public void setNazwaKontrahenta(String value) {
                this.nazwaKontrahenta = value;
            }

            public String getDowodSprzedazy() {
                return dowodSprzedazy;
            }

            public void setDowodSprzedazy(String value) {
                this.dowodSprzedazy = value;
            }

            // Returns the stored calendar itself. XMLGregorianCalendar is mutable, so a change
            // through the returned object changes this row.
            public XMLGregorianCalendar getDataWystawienia() {
                return dataWystawienia;
            }

            public void setDataWystawienia(XMLGregorianCalendar value) {
                this.dataWystawienia = value;
            }

            public XMLGregorianCalendar getDataSprzedazy() {
                return dataSprzedazy;
            }

            public void setDataSprzedazy(XMLGregorianCalendar value) {
                this.dataSprzedazy = value;
            }

            public TDowoduSprzedazy getTypDokumentu() {
                return typDokumentu;
            }

            public void setTypDokumentu(TDowoduSprzedazy value) {
                this.typDokumentu = value;
            }

            // Accessor names are upper case, e.g. getGTU01 for the gtu01 field. With FIELD access
            // JAXB ignores them, so renaming an accessor does not change the XML.
            public Byte getGTU01() {
                return gtu01;
            }

            public void setGTU01(Byte value) {
                this.gtu01 = value;
            }

            public Byte getGTU02() {
                return gtu02;
            }

            public void setGTU02(Byte value) {
                this.gtu02 = value;
            }

            public Byte getGTU03() {
                return gtu03;
            }

            public void setGTU03(Byte value) {
                this.gtu03 = value;
            }

            public Byte getGTU04() {
                return gtu04;
            }

            public void setGTU04(Byte value) {
                this.gtu04 = value;
            }

            public Byte getGTU05() {
                return gtu05;
            }

            public void setGTU05(Byte value) {
                this.gtu05 = value;
            }

            public Byte getGTU06() {
                return gtu06;
            }

            public void setGTU06(Byte value) {
                this.gtu06 = value;
            }

            public Byte getGTU07() {
                return gtu07;
            }

            public void setGTU07(Byte value) {
                this.gtu07 = value;
            }

            public Byte getGTU08() {
                return gtu08;
            }

            public void setGTU08(Byte value) {
                this.gtu08 = value;
            }

            public Byte getGTU09() {
                return gtu09;
            }

            public void setGTU09(Byte value) {
                this.gtu09 = value;
            }

            public Byte getGTU10() {
                return gtu10;
            }

            public void setGTU10(Byte value) {
                this.gtu10 = value;
            }

            public Byte getGTU11() {
                return gtu11;
            }

            public void setGTU11(Byte value) {
                this.gtu11 = value;
            }

            public Byte getGTU12() {
                return gtu12;
            }

            public void setGTU12(Byte value) {
                this.gtu12 = value;
            }

            public Byte getGTU13() {
                return gtu13;
            }

            public void setGTU13(Byte value) {
                this.gtu13 = value;
            }

            public Byte getSW() {
                return sw;
            }

            public void setSW(Byte value) {
                this.sw = value;
            }

            public Byte getEE() {
                return ee;
            }

            public void setEE(Byte value) {
                this.ee = value;
            }

            public Byte getTP() {
                return tp;
            }

            public void setTP(Byte value) {
                this.tp = value;
            }

            public Byte getTTWNT() {
                return ttwnt;
            }

            public void setTTWNT(Byte value) {
                this.ttwnt = value;
            }

            public Byte getTTD() {
                return ttd;
            }

            public void setTTD(Byte value) {
                this.ttd = value;
            }

            public Byte getMRT() {
                return mrt;
            }

            public void setMRT(Byte value) {
                this.mrt = value;
            }

            public Byte getMRUZ() {
                return mruz;
            }

            public void setMRUZ(Byte value) {
                this.mruz = value;
            }

            public Byte getI42() {
                return i42;
            }

            public void setI42(Byte value) {
                this.i42 = value;
            }

            public Byte getI63() {
                return i63;
            }

            public void setI63(Byte value) {
                this.i63 = value;
            }

            public Byte getBSPV() {
                return bspv;
            }

            public void setBSPV(Byte value) {
                this.bspv = value;
            }

            public Byte getBSPVDOSTAWA() {
                return bspvdostawa;
            }

            public void setBSPVDOSTAWA(Byte value) {
                this.bspvdostawa = value;
            }

            public Byte getBMPVPROWIZJA() {
                return bmpvprowizja;
            }

            public void setBMPVPROWIZJA(Byte value) {
                this.bmpvprowizja = value;
            }

            public Byte getMPP() {
                return mpp;
            }

            public void setMPP(Byte value) {
                this.mpp = value;
            }

            public Byte getKorektaPodstawyOpodt() {
                return korektaPodstawyOpodt;
            }

            public void setKorektaPodstawyOpodt(Byte value) {
                this.korektaPodstawyOpodt = value;
            }

            // Accepts any BigDecimal, null included; a null K_10 drops the element from this row
            // only.
            public BigDecimal getK10() {
                return k10;
            }

            public void setK10(BigDecimal value) {
                this.k10 = value;
            }

            public BigDecimal getK11() {
                return k11;
            }

            public void setK11(BigDecimal value) {
                this.k11 = value;
            }

            public BigDecimal getK12() {
                return k12;
            }

            public void setK12(BigDecimal value) {
                this.k12 = value;
            }

            public BigDecimal getK13() {
                return k13;
            }

            public void setK13(BigDecimal value) {
                this.k13 = value;
            }

            public BigDecimal getK14() {
                return k14;
            }

            public void setK14(BigDecimal value) {
                this.k14 = value;
            }

            public BigDecimal getK15() {
                return k15;
            }

            public void setK15(BigDecimal value) {
                this.k15 = value;
            }

            public BigDecimal getK16() {
                return k16;
            }

            public void setK16(BigDecimal value) {
                this.k16 = value;
            }

            public BigDecimal getK17() {
                return k17;
            }

            public void setK17(BigDecimal value) {
                this.k17 = value;
            }

            public BigDecimal getK18() {
                return k18;
            }

            public void setK18(BigDecimal value) {
                this.k18 = value;
            }

            public BigDecimal getK19() {
                return k19;
            }

            public void setK19(BigDecimal value) {
                this.k19 = value;
            }

            public BigDecimal getK20() {
                return k20;
            }

            public void setK20(BigDecimal value) {
                this.k20 = value;
            }

            public BigDecimal getK21() {
                return k21;
            }

            public void setK21(BigDecimal value) {
                this.k21 = value;
            }

            public BigDecimal getK22() {
                return k22;
            }

            public void setK22(BigDecimal value) {
                this.k22 = value;
            }

            public BigDecimal getK23() {
                return k23;
            }

            public void setK23(BigDecimal value) {
                this.k23 = value;
            }

            public BigDecimal getK24() {
                return k24;
            }

            public void setK24(BigDecimal value) {
                this.k24 = value;
            }

            public BigDecimal getK25() {
                return k25;
            }

            public void setK25(BigDecimal value) {
                this.k25 = value;
            }

            public BigDecimal getK26() {
                return k26;
            }

            public void setK26(BigDecimal value) {
                this.k26 = value;
            }

            public BigDecimal getK27() {
                return k27;
            }

            public void setK27(BigDecimal value) {
                this.k27 = value;
            }

            public BigDecimal getK28() {
                return k28;
            }

            public void setK28(BigDecimal value) {
                this.k28 = value;
            }

            public BigDecimal getK29() {
                return k29;
            }

            public void setK29(BigDecimal value) {
                this.k29 = value;
            }

            public BigDecimal getK30() {
                return k30;
            }

            public void setK30(BigDecimal value) {
                this.k30 = value;
            }

            public BigDecimal getK31() {
                return k31;
            }

            public void setK31(BigDecimal value) {
                this.k31 = value;
            }

            public BigDecimal getK32() {
                return k32;
            }

            public void setK32(BigDecimal value) {
                this.k32 = value;
            }

            public BigDecimal getK33() {
                return k33;
            }

            public void setK33(BigDecimal value) {
                this.k33 = value;
            }

            public BigDecimal getK34() {
                return k34;
            }

            public void setK34(BigDecimal value) {
                this.k34 = value;
            }

            public BigDecimal getK35() {
                return k35;
            }

            public void setK35(BigDecimal value) {
                this.k35 = value;
            }

            public BigDecimal getK36() {
                return k36;
            }

            public void setK36(BigDecimal value) {
                this.k36 = value;
            }

            // Null until set, in which case the element is absent from the row.
            public BigDecimal getSprzedazVATMarza() {
                return sprzedazVATMarza;
            }

            public void setSprzedazVATMarza(BigDecimal value) {
                this.sprzedazVATMarza = value;
            }

        }


        // Two required children, LiczbaWierszySprzedazy as a BigInteger and PodatekNalezny as a
        // BigDecimal. Both are set by the caller and not derived from the SprzedazWiersz list.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "liczbaWierszySprzedazy",
            "podatekNalezny"
        })
        public static class SprzedazCtrl {

            @XmlElement(name = "LiczbaWierszySprzedazy", required = true)
            protected BigInteger liczbaWierszySprzedazy;
            @XmlElement(name = "PodatekNalezny", required = true)
            protected BigDecimal podatekNalezny;

            public BigInteger getLiczbaWierszySprzedazy() {
                return liczbaWierszySprzedazy;
            }

            // Stores the BigInteger as given; nothing here compares it with the size of the
            // SprzedazWiersz list.
            public void setLiczbaWierszySprzedazy(BigInteger value) {
                this.liczbaWierszySprzedazy = value;
            }

            public BigDecimal getPodatekNalezny() {
                return podatekNalezny;
            }

            public void setPodatekNalezny(BigDecimal value) {
                this.podatekNalezny = value;
            }

        }


        // One ZakupWiersz element per row. LpZakupu, NrDostawcy, NazwaDostawcy, DowodZakupu and
        // DataZakupu are marked required; the rest, including the MPP and IMP markers and K_40 to
        // K_47, is optional.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "lpZakupu",
            "kodKrajuNadaniaTIN",
            "nrDostawcy",
            "nazwaDostawcy",
            "dowodZakupu",
            "dataZakupu",
            "dataWplywu",
            "dokumentZakupu",
            "mpp",
            "imp",
            "k40",
            "k41",
            "k42",
            "k43",
            "k44",
            "k45",
            "k46",
            "k47",
            "zakupVATMarza"
        })
        public static class ZakupWiersz {

            // Row number set by the caller, as with LpSprzedazy; no numbering happens here.
            @XmlElement(name = "LpZakupu", required = true)
            protected BigInteger lpZakupu;
            @XmlElement(name = "KodKrajuNadaniaTIN")
            protected String kodKrajuNadaniaTIN;
            @XmlElement(name = "NrDostawcy", required = true)
            protected String nrDostawcy;
            @XmlElement(name = "NazwaDostawcy", required = true)
            protected String nazwaDostawcy;
            @XmlElement(name = "DowodZakupu", required = true)
            protected String dowodZakupu;
            // Required xs:date; DataWplywu below is the optional one.
            @XmlElement(name = "DataZakupu", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar dataZakupu;
            @XmlElement(name = "DataWplywu")
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar dataWplywu;
            // Optional element of type TDowoduZakupu; null leaves it out.
            @XmlElement(name = "DokumentZakupu")
            protected TDowoduZakupu dokumentZakupu;
            // MPP and IMP are Byte wrappers, written only when non-null.
            @XmlElement(name = "MPP")
            protected Byte mpp;
            @XmlElement(name = "IMP")
            protected Byte imp;
            // K_40 to K_47 and ZakupVATMarza are BigDecimal amounts written as set, with no
            // rounding here.
            @XmlElement(name = "K_40")
            protected BigDecimal k40;
            @XmlElement(name = "K_41")
            protected BigDecimal k41;
            @XmlElement(name = "K_42")
            protected BigDecimal k42;
            @XmlElement(name = "K_43")
            protected BigDecimal k43;
            @XmlElement(name = "K_44")
            protected BigDecimal k44;
            @XmlElement(name = "K_45")
            protected BigDecimal k45;
            @XmlElement(name = "K_46")
            protected BigDecimal k46;
            @XmlElement(name = "K_47")
            protected BigDecimal k47;
            @XmlElement(name = "ZakupVATMarza")
            protected BigDecimal zakupVATMarza;

            public BigInteger getLpZakupu() {
                return lpZakupu;
            }

            public void setLpZakupu(BigInteger value) {
                this.lpZakupu = value;
            }

            public String getKodKrajuNadaniaTIN() {
                return kodKrajuNadaniaTIN;
            }

            public void setKodKrajuNadaniaTIN(String value) {
                this.kodKrajuNadaniaTIN = value;
            }

            public String getNrDostawcy() {
                return nrDostawcy;
            }

            public void setNrDostawcy(String value) {
                this.nrDostawcy = value;
            }

            public String getNazwaDostawcy() {
                return nazwaDostawcy;
            }

            public void setNazwaDostawcy(String value) {
                this.nazwaDostawcy = value;
            }

            public String getDowodZakupu() {
                return dowodZakupu;
            }

            public void setDowodZakupu(String value) {
                this.dowodZakupu = value;
            }

            // Returns the stored, mutable calendar, so changing it changes this row.
            public XMLGregorianCalendar getDataZakupu() {
                return dataZakupu;
            }

            public void setDataZakupu(XMLGregorianCalendar value) {
                this.dataZakupu = value;
            }

            public XMLGregorianCalendar getDataWplywu() {
                return dataWplywu;
            }

            public void setDataWplywu(XMLGregorianCalendar value) {
                this.dataWplywu = value;
            }

            public TDowoduZakupu getDokumentZakupu() {
                return dokumentZakupu;
            }

            public void setDokumentZakupu(TDowoduZakupu value) {
                this.dokumentZakupu = value;
            }

            // Both fields start null, so a row built without setMPP or setIMP emits neither
            // element.
            public Byte getMPP() {
                return mpp;
            }

            public void setMPP(Byte value) {
                this.mpp = value;
            }

            public Byte getIMP() {
                return imp;
            }

            public void setIMP(Byte value) {
                this.imp = value;
            }

            public BigDecimal getK40() {
                return k40;
            }

            public void setK40(BigDecimal value) {
                this.k40 = value;
            }

            public BigDecimal getK41() {
                return k41;
            }

            public void setK41(BigDecimal value) {
                this.k41 = value;
            }

            public BigDecimal getK42() {
                return k42;
            }

            public void setK42(BigDecimal value) {
                this.k42 = value;
            }

            public BigDecimal getK43() {
                return k43;
            }

            public void setK43(BigDecimal value) {
                this.k43 = value;
            }

            public BigDecimal getK44() {
                return k44;
            }

            public void setK44(BigDecimal value) {
                this.k44 = value;
            }

            public BigDecimal getK45() {
                return k45;
            }

            public void setK45(BigDecimal value) {
                this.k45 = value;
            }

            public BigDecimal getK46() {
                return k46;
            }

            public void setK46(BigDecimal value) {
                this.k46 = value;
            }

            public BigDecimal getK47() {
                return k47;
            }

            public void setK47(BigDecimal value) {
                this.k47 = value;
            }

            public BigDecimal getZakupVATMarza() {
                return zakupVATMarza;
            }

            public void setZakupVATMarza(BigDecimal value) {
                this.zakupVATMarza = value;
            }

        }


        // Two required children, LiczbaWierszyZakupow as a BigInteger and PodatekNaliczony as a
        // BigDecimal, both set by the caller.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "liczbaWierszyZakupow",
            "podatekNaliczony"
        })
        public static class ZakupCtrl {

            @XmlElement(name = "LiczbaWierszyZakupow", required = true)
            protected BigInteger liczbaWierszyZakupow;
            @XmlElement(name = "PodatekNaliczony", required = true)
            protected BigDecimal podatekNaliczony;

            public BigInteger getLiczbaWierszyZakupow() {
                return liczbaWierszyZakupow;
            }

            public void setLiczbaWierszyZakupow(BigInteger value) {
                this.liczbaWierszyZakupow = value;
            }

            public BigDecimal getPodatekNaliczony() {
                return podatekNaliczony;
            }

            // Stores the BigDecimal as given, with no link to the values in the ZakupWiersz rows.
            public void setPodatekNaliczony(BigDecimal value) {
                this.podatekNaliczony = value;
            }

        }

    }


    // JPK.Naglowek is an anonymous subclass that adds nothing to TNaglowek, so all its elements
    // and attributes come from that base type. It is the type of the naglowek field of JPK.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Naglowek extends TNaglowek {
    }


    // JPK.Podmiot1 carries the content of TPodmiotDowolnyBezAdresu plus a rola attribute on the
    // Podmiot1 element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Podmiot1 extends TPodmiotDowolnyBezAdresu {

        /**
         * Plain String with no default; a null rola is left off the element even though it is
         * marked required.
         */
        @XmlAttribute(name = "rola", required = true)
        protected String rola;

        public String getRola() {
            return rola;
        }

        /**
         * Stores the text as given; no check against allowed values happens here.
         */
        public void setRola(String value) {
            this.rola = value;
        }

    }

}
