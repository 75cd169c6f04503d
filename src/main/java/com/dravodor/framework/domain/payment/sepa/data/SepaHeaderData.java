/*
 * Mutable header of a SEPA file: message id, creation time, totals and initiating party. The
 * transaction count and control sum are plain fields, not summed from the blocks in SepaData, so
 * whoever fills the header sets them to match those blocks.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.math.BigDecimal;
import java.util.Date;

public class SepaHeaderData {

    private String messageID;
    private Date creationDateTime;
    /**
     * Defaults to 0, and the control sum defaults to null, when never set.
     */
    private int numberOfTransactions;
    private BigDecimal controlSum;
    private PartyData initiatingParty;

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public Date getCreationDateTime() {
        return creationDateTime;
    }

    public void setCreationDateTime(Date creationDateTime) {
        this.creationDateTime = creationDateTime;
    }

    public int getNumberOfTransactions() {
        return numberOfTransactions;
    }

    public void setNumberOfTransactions(int numberOfTransactions) {
        this.numberOfTransactions = numberOfTransactions;
    }

    public BigDecimal getControlSum() {
        return controlSum;
    }

    public void setControlSum(BigDecimal controlSum) {
        this.controlSum = controlSum;
    }

    public PartyData getInitiatingParty() {
        return initiatingParty;
    }

    public void setInitiatingParty(PartyData initiatingParty) {
        this.initiatingParty = initiatingParty;
    }
}
