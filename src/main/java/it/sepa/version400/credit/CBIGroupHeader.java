/*
 * JAXB binding for the header of a CBI credit transfer message. Its five required elements are
 * written in the order MsgId, CreDtTm, NbOfTxs, CtrlSum, InitgPty. Nothing here derives NbOfTxs or
 * CtrlSum from the transactions, so the caller sets both to match the instructions that follow the
 * header.
 */
package it.sepa.version400.credit;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CBIGroupHeader", propOrder = {
    "msgId",
    "creDtTm",
    "nbOfTxs",
    "ctrlSum",
    "initgPty"
})
public class CBIGroupHeader {

    @XmlElement(name = "MsgId", required = true)
    protected String msgId;
    // Bound as the schema type dateTime, whereas the instruction's ReqdExctnDt is bound as date.
    @XmlElement(name = "CreDtTm", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creDtTm;
    // A String, not a number, so a count of three transactions is set as "3".
    @XmlElement(name = "NbOfTxs", required = true)
    protected String nbOfTxs;
    @XmlElement(name = "CtrlSum", required = true)
    protected BigDecimal ctrlSum;
    // PartyMapper.getCBIPartyIdentification1 builds this value from the sender's PartyData.
    @XmlElement(name = "InitgPty", required = true)
    protected CBIPartyIdentification1 initgPty;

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

    public CBIPartyIdentification1 getInitgPty() {
        return initgPty;
    }

    public void setInitgPty(CBIPartyIdentification1 value) {
        this.initgPty = value;
    }

}
