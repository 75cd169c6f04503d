/*
 * Stores a description for a pair of oidtermofpayment and language; both strings are unchecked.
 */
package com.dravodor.accounting.persistency.termofpaymentdesc;

import com.dravodor.base.persistency.dao.Container;

public class TermofpaymentdescContainer extends Container {
    public String oidtermofpayment;
    public String language;
    public String description;
}
