/*
 * A mutable bank-address record with public fields and no logic.
 */
package com.dravodor.accounting.persistency.persaccbankaddr;

import com.dravodor.base.persistency.dao.Container;
import java.util.Date;

public class PersaccbankaddrContainer extends Container {
    public String oidpersonalacc;
    public String bankaddresstype;
    /**
     * A plain boolean; nothing here stops several records for one oidpersonalacc from all being
     * true.
     */
    public boolean isdefault;
    public String accountnumber;
    public String oidbankdata;
    public String oidcurrency;
    public String deviatingowner;
    public String postchequeaccount;
    /**
     * A mutable java.util.Date, shared by reference when it is assigned.
     */
    public Date sepalastusage;
    public String sepamandate;
    public Date sepamandatedate;
    public boolean basicdirectdebit;
    public boolean oneoffdirectdebit;
    public String sortcode;
}
