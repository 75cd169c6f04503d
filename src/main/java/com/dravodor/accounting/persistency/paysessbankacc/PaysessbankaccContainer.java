/*
 * Links oidpaymentsession and oidbankaccount in two public strings; neither is checked here.
 */
package com.dravodor.accounting.persistency.paysessbankacc;

import com.dravodor.base.persistency.dao.Container;

public class PaysessbankaccContainer extends Container {
    public String oidpaymentsession;
    public String oidbankaccount;
}
