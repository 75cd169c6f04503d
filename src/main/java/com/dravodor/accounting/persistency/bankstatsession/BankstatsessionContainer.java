/*
 * Ties oidcompany and oidbankaccount to an asciitransferformat string; all fields start null.
 */
package com.dravodor.accounting.persistency.bankstatsession;

import com.dravodor.base.persistency.dao.Container;

public class BankstatsessionContainer extends Container {
    public String oidcompany;
    public String oidbankaccount;
    public String asciitransferformat;
}
