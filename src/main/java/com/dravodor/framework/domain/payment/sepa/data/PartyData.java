/*
 * Mutable holder of a party's name, sender id and creditor id. It serves as a payment block's
 * party, a single payment's party and the header's initiating party. No field is checked or
 * required.
 */
package com.dravodor.framework.domain.payment.sepa.data;

public class PartyData {

    private String name;
    private String senderId;
    private String creditorID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getCreditorID() {
        return creditorID;
    }

    public void setCreditorID(String creditorID) {
        this.creditorID = creditorID;
    }
}
