package com.dravodor.accounting.persistency.persacclimit;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;
import java.util.Date;

public class PersacclimitContainer extends Container {
    public String oidpersonalacc;
    public String creditlimittype;
    public String creditlimitstatus;
    public BigDecimal limitamount;
    public Date validfrom;
    public Date validuntil;
    public int maxdaysoverdue;
    public String note;
    public String oidrefusalreason;
}
