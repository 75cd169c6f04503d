/*
 * A flat, mutable record of a payment's public fields with no methods, so nothing checks the
 * values or the relations between them; strings, dates and BigDecimal amounts start null, and
 * booleans start false.
 */
package com.dravodor.accounting.persistency.payment;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class PaymentContainer extends Container {
    public String oidpaymentsession;
    public Date documentdate;
    /**
     * amount and baseamount are separate BigDecimal fields; nothing here keeps them consistent
     * with each other or with oidcurrency.
     */
    public BigDecimal amount;
    public BigDecimal baseamount;
    public String oidcurrency;
    public String typeofpayment;
    public String banksortingcode;
    public String bankaccountnumber;
    public String bankname;
    public String shortaddressowner;
    public String swift;
    public String oidbankcountry;
    public String name1;
    public String street;
    public String postalcode;
    public String town;
    /**
     * Like every boolean here, this defaults to false when a container is built without setting
     * it.
     */
    public boolean stop;
    public String ledgertype;
    public String oidnominalaccount;
    public String oidpersonalacc;
    public String oidcashtransaction;
    public String oidpaysessbankacc;
    public Date duedate;
    public boolean z5a;
    public String processid;
    public String sepamandate;
    public Date sepamandatedate;
    public boolean sepaoneoffdd;
    public Date sepalastusage;
    public Date validuntil;
    public String wlcheckstate;
    /**
     * java.sql.Timestamp carries nanoseconds, and Timestamp.equals returns false for a plain
     * java.util.Date even at the same instant.
     */
    public Timestamp wlcheckedon;
    public String wlrequestid;
    public String wlerrorcode;
    public String paymenttranscode;
    public String paymenttranstype;
    public String sepaddtype;
    public boolean isforeignpayment;
    public boolean isreversefactoring;
    public String oidfactoringsupp;
    public String numberatfactoring;
    public String oidpersaccassoc;
    public boolean withsubaccounts;
    public boolean issplitpayment;
    public String taxnumber;
}
