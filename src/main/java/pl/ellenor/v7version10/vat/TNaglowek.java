package pl.ellenor.v7version10.vat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for TNaglowek complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TNaglowek", propOrder = {
    "kodFormularza",
    "wariantFormularza",
    "dataWytworzeniaJPK",
    "nazwaSystemu",
    "celZlozenia",
    "kodUrzedu",
    "rok",
    "miesiac"
})
@XmlSeeAlso({
    // XmlSeeAlso makes a context built from TNaglowek also know JPK.Naglowek, so a subclass
    // instance can be marshalled through this type.
    JPK.Naglowek.class
})
public class TNaglowek {

    // FIELD access means JAXB reads and writes the fields directly, never the getters. propOrder
    // fixes the element order in the output, and that order must match the schema sequence.
    @XmlElement(name = "KodFormularza", required = true)
    protected KodFormularza kodFormularza;
    // This is a primitive, so it is never null and always written. If it is never set, it is
    // written as 0.
    @XmlElement(name = "WariantFormularza")
    protected byte wariantFormularza;
    // The dateTime schema type makes this print with both date and time parts.
    @XmlElement(name = "DataWytworzeniaJPK", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataWytworzeniaJPK;
    // On reading, the adapter trims and collapses whitespace, so "  a   b " arrives as "a b".
    // Written values are left unchanged.
    @XmlElement(name = "NazwaSystemu")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String nazwaSystemu;
    @XmlElement(name = "CelZlozenia", required = true)
    protected CelZlozenia celZlozenia;
    @XmlElement(name = "KodUrzedu", required = true)
    protected String kodUrzedu;
    // With no schema type given, the lexical form follows the fields set on the calendar. A
    // calendar with only the year set prints as just the year, such as "2020".
    @XmlElement(name = "Rok", required = true)
    protected XMLGregorianCalendar rok;
    // This is a primitive byte, so 0 is written when it is unset. It holds -128 to 127.
    @XmlElement(name = "Miesiac")
    protected byte miesiac;

    /**
     * Gets the value of the kodFormularza property.
     * 
     * @return
     *     possible object is
     *     {@link KodFormularza }
     *     
     */
    public KodFormularza getKodFormularza() {
        return kodFormularza;
    }

    /**
     * Sets the value of the kodFormularza property.
     * 
     * @param value
     *     allowed object is
     *     {@link KodFormularza }
     *     
     */
    public void setKodFormularza(KodFormularza value) {
        this.kodFormularza = value;
    }

    /**
     * Gets the value of the wariantFormularza property.
     * 
     */
    public byte getWariantFormularza() {
        return wariantFormularza;
    }

    /**
     * Sets the value of the wariantFormularza property.
     * 
     */
    public void setWariantFormularza(byte value) {
        this.wariantFormularza = value;
    }

    /**
     * Gets the value of the dataWytworzeniaJPK property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataWytworzeniaJPK() {
        return dataWytworzeniaJPK;
    }

    /**
     * Sets the value of the dataWytworzeniaJPK property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataWytworzeniaJPK(XMLGregorianCalendar value) {
        this.dataWytworzeniaJPK = value;
    }

    /**
     * Gets the value of the nazwaSystemu property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNazwaSystemu() {
        return nazwaSystemu;
    }

    /**
     * Sets the value of the nazwaSystemu property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNazwaSystemu(String value) {
        this.nazwaSystemu = value;
    }

    /**
     * Gets the value of the celZlozenia property.
     * 
     * @return
     *     possible object is
     *     {@link CelZlozenia }
     *     
     */
    public CelZlozenia getCelZlozenia() {
        return celZlozenia;
    }

    /**
     * Sets the value of the celZlozenia property.
     * 
     * @param value
     *     allowed object is
     *     {@link CelZlozenia }
     *     
     */
    public void setCelZlozenia(CelZlozenia value) {
        this.celZlozenia = value;
    }

    /**
     * Gets the value of the kodUrzedu property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKodUrzedu() {
        return kodUrzedu;
    }

    /**
     * Sets the value of the kodUrzedu property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKodUrzedu(String value) {
        this.kodUrzedu = value;
    }

    /**
     * Gets the value of the rok property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRok() {
        return rok;
    }

    /**
     * Sets the value of the rok property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRok(XMLGregorianCalendar value) {
        this.rok = value;
    }

    /**
     * Gets the value of the miesiac property.
     * 
     */
    public byte getMiesiac() {
        return miesiac;
    }

    /**
     * Sets the value of the miesiac property.
     * 
     */
    public void setMiesiac(byte value) {
        this.miesiac = value;
    }


    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class CelZlozenia {

        // The byte becomes the element text, and poz is carried beside it as an attribute.
        @XmlValue
        protected byte value;
        @XmlAttribute(name = "poz", required = true)
        protected String poz;

        /**
         * Gets the value of the value property.
         * 
         */
        public byte getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         */
        public void setValue(byte value) {
            this.value = value;
        }

        /**
         * Gets the value of the poz property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPoz() {
            // The "P_7" default only reaches Java callers. Marshalling reads the field, so a null
            // poz is left out of the XML.
            if (poz == null) {
                return "P_7";
            } else {
                return poz;
            }
        }

        /**
         * Sets the value of the poz property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPoz(String value) {
            this.poz = value;
        }

    }


    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class KodFormularza {

        // The enum value is the element text, and the two strings are written as attributes.
        @XmlValue
        protected TKodFormularza value;
        @XmlAttribute(name = "kodSystemowy", required = true)
        protected String kodSystemowy;
        @XmlAttribute(name = "wersjaSchemy", required = true)
        protected String wersjaSchemy;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link TKodFormularza }
         *     
         */
        public TKodFormularza getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link TKodFormularza }
         *     
         */
        public void setValue(TKodFormularza value) {
            this.value = value;
        }

        /**
         * Gets the value of the kodSystemowy property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getKodSystemowy() {
            // This default is seen only through the getter. With FIELD access, a null field means
            // no kodSystemowy attribute is written.
            if (kodSystemowy == null) {
                return "JPK_V7M (1)";
            } else {
                return kodSystemowy;
            }
        }

        /**
         * Sets the value of the kodSystemowy property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setKodSystemowy(String value) {
            this.kodSystemowy = value;
        }

        /**
         * Gets the value of the wersjaSchemy property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getWersjaSchemy() {
            // This default applies the same way: a null field produces no wersjaSchemy attribute
            // on output.
            if (wersjaSchemy == null) {
                return "1-2E";
            } else {
                return wersjaSchemy;
            }
        }

        /**
         * Sets the value of the wersjaSchemy property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setWersjaSchemy(String value) {
            this.wersjaSchemy = value;
        }

    }

}
