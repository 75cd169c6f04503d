/*
 * A mutable agreement record with public fields and no behaviour.
 */
package com.dravodor.accounting.persistency.persaccagreement;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;
import java.util.Date;

public class PersaccagreementContainer extends Container {
    public String oidpersonalacc;
    public String contact;
    public String oidcurrency;
    public Date agreementdate;
    public String note;
    /**
     * openamount and promisedamount are independent BigDecimal fields; nothing here compares them
     * or enforces a sign.
     */
    public BigDecimal openamount;
    public String paymenttype;
    public BigDecimal promisedamount;
    public Date promiseddate;
    public String state;
    public boolean taskreminder;
}
