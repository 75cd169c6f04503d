package com.dravodor.accounting.persistency.financesetup;

import com.dravodor.base.persistency.dao.Container;

public class FinancesetupContainer extends Container {
    public String oidcompany;
    public String oidbasecurrency;
    public boolean costconstrcust;
    public boolean costconstrsupp;
    public boolean blockpurchreginv;
    public String oidnominalledger;
}
