/*
 * Code and value string pair attached to an oidbankstatentry.
 */
package com.dravodor.accounting.persistency.bankstatfield;

import com.dravodor.base.persistency.dao.Container;

public class BankstatfieldContainer extends Container {
    public String oidbankstatentry;
    public String fieldcode;
    public String fieldvalue;
}
