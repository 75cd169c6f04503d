/*
 * Holds one fixed asset transaction row. It records the company, asset, area and year it belongs
 * to, its seqnumber and type, and its amount, sales amount and quantity as BigDecimal. It also
 * keeps its dates and its reference and posting data. The type, calcmethod and the two until
 * values are kept as strings.
 */
package com.dravodor.assetaccounting.persistency.fatransaction;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;
import java.util.Date;

public class FatransactionContainer extends Container {
    public String oidcompany;
    public String oidfixedasset;
    public String oiddeprarea;
    public int seqnumber;
    public String transactiontype;
    public BigDecimal amount;
    public BigDecimal salesamount;
    public Date processingdate;
    public String oidfinancialyear;
    public Date documentdate;
    public Date transactiondate;
    public String referencenumber;
    public String sequencenumber;
    public String ordernumber;
    public String postingtext;
    public BigDecimal quantity;
    public String quantityunit;
    public String oidpersonalaccount;
    public String calcmethod;
    public String fulldisposuntil;
    public String partdisposuntil;
}
