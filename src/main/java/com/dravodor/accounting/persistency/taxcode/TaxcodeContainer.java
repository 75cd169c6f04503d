/*
 * A tax-code record with public fields and no logic; each of its flags starts false.
 */
package com.dravodor.accounting.persistency.taxcode;

import com.dravodor.base.persistency.dao.Container;

public class TaxcodeContainer extends Container {
    public String code;
    public boolean isritenuta;
    public String importcode;
    public boolean ispayroll;
    /**
     * taxcodetype, jurisdictiontype and taxhandlingtype are free strings; no allowed values are
     * enforced here.
     */
    public String taxcodetype;
    public String jurisdictiontype;
    public String taxhandlingtype;
    public boolean iseuerwerb;
    public boolean issplitpayment;
    public boolean isimp;
    public boolean isconfirmation;
}
