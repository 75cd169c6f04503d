/*
 * Links oidinvoice, oiddownpayreq and oidinvoicetransact with a transactiondate, oidfinancialyear
 * and an int sortno that defaults to zero.
 */
package com.dravodor.accounting.persistency.dpreqopenitem;

import com.dravodor.base.persistency.dao.Container;

import java.util.Date;

public class DpreqopenitemContainer extends Container {
    public String oidinvoice;
    public String oiddownpayreq;
    public String oidinvoicetransact;
    public Date transactiondate;
    public String oidfinancialyear;
    public int sortno;
}
