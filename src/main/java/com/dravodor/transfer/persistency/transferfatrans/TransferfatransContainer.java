/*
 * One row of staged fixed asset transactions, held as public columns and read and written through
 * ITransferfatransDao.
 */
package com.dravodor.transfer.persistency.transferfatrans;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;
import java.util.Date;

public class TransferfatransContainer extends Container {
    public String oidsession;
    public String companyid;
    public String fixedassetid;
    public String deprareaid;
    public String transactiontype;
    public BigDecimal amount;
    public BigDecimal salesamount;
    public Date processingdate;
    public Date documentdate;
    public String referencenumber;
    public String postingtext;
    public String fixedassetidrepost;
    public String oidtransaction;
    public String exception;
}
