/*
 * A coded year for an oidcompany with startdate, enddate and yearenddate as java.util.Date.
 */
package com.dravodor.accounting.persistency.financialyear;

import com.dravodor.base.persistency.dao.Container;

import java.util.Date;

public class FinancialyearContainer extends Container {
    public String oidcompany;
    public String code;
    public Date startdate;
    public Date enddate;
    public Date yearenddate;
}
