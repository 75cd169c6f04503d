/*
 * Binds a header of five elements, written in propOrder order: MsgId, CreDtTm, NbOfTxs, the
 * optional CtrlSum and the InitgPty block. JAXB fills and reads the fields directly, and none of
 * the values is derived from the rest of the message.
 */
package de.daltarel.version33.debit;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupHeaderSDD", propOrder = {
    "msgId",
    "creDtTm",
    "nbOfTxs",
    "ctrlSum",
    "initgPty"
})
public class GroupHeaderSDD {

    @XmlElement(name = "MsgId", required = true)
    protected String msgId;
    // Declared as xs:dateTime, so both the date and the time of the calendar are written.
    @XmlElement(name = "CreDtTm", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creDtTm;
    // Text rather than a number, and not counted from any list; a caller who sets "5" gets "5"
    // written.
    @XmlElement(name = "NbOfTxs", required = true)
    protected String nbOfTxs;
    // Optional; a null BigDecimal leaves CtrlSum out.
    @XmlElement(name = "CtrlSum")
    protected BigDecimal ctrlSum;
    @XmlElement(name = "InitgPty", required = true)
    protected PartyIdentificationSEPA1 initgPty;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String value) {
        this.msgId = value;
    }

    public XMLGregorianCalendar getCreDtTm() {
        return creDtTm;
    }

    public void setCreDtTm(XMLGregorianCalendar value) {
        this.creDtTm = value;
    }

    public String getNbOfTxs() {
        return nbOfTxs;
    }

    public void setNbOfTxs(String value) {
        this.nbOfTxs = value;
    }

    public BigDecimal getCtrlSum() {
        return ctrlSum;
    }

    public void setCtrlSum(BigDecimal value) {
        this.ctrlSum = value;
    }

    public PartyIdentificationSEPA1 getInitgPty() {
        return initgPty;
    }

    public void setInitgPty(PartyIdentificationSEPA1 value) {
        this.initgPty = value;
    }

}
