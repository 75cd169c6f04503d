/*
 * Mutable holder of a mandate's identifier and date for one debit in SEPA data. The setters accept
 * null, and nothing is checked.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.util.Date;

public class MandateData {

    private String mandateID;
    private Date mandateDate;

    public String getMandateID() {
        return mandateID;
    }

    public void setMandateID(String mandateID) {
        this.mandateID = mandateID;
    }

    public Date getMandateDate() {
        return mandateDate;
    }

    public void setMandateDate(Date mandateDate) {
        this.mandateDate = mandateDate;
    }
}
