/*
 * Container subclass holding oid-prefixed references, a java.util.Date transactiondate, BigDecimal
 * amount and baseamount, a ledgertype string, an int chequenumber defaulting to zero and an
 * isjournalized flag defaulting to false.
 */
package com.dravodor.accounting.persistency.cashtransaction;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;
import java.util.Date;

public class CashtransactionContainer extends Container {
    public String oidcompany;
    public String oidbatch;
    public String oidfinancialyear;
    public Date transactiondate;
    public String oidbankaccount;
    public BigDecimal amount;
    public BigDecimal baseamount;
    public String ledgertype;
    public String oidpersonalacc;
    public String oidnominalaccount;
    public String oidpayment;
    public int chequenumber;
    public boolean isjournalized;
}
