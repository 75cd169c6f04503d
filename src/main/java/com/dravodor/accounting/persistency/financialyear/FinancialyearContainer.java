package com.dravodor.accounting.persistency.financialyear;

import java.util.Date;
import com.dravodor.base.persistency.dao.Container;

public class FinancialyearContainer extends Container {

    public String oidcompany;
    public String code;
    public Date startdate;
    public Date enddate;
    public Date yearenddate;
}
