/*
 * Links oidtaxreturnreport, oidcompany and oidmemberreport with a forconsolidation flag that
 * defaults to false.
 */
package com.dravodor.accounting.persistency.consolidateddata;

import com.dravodor.base.persistency.dao.Container;

public class ConsolidateddataContainer extends Container {
    public String oidtaxreturnreport;
    public String oidcompany;
    public String oidmemberreport;
    public boolean forconsolidation;
}
