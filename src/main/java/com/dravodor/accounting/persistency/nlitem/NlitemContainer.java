/*
 * A plain record of public fields with no logic; controlaccount stays false until a caller sets
 * it.
 */
package com.dravodor.accounting.persistency.nlitem;

import com.dravodor.base.persistency.dao.Container;

public class NlitemContainer extends Container {
    public String code;
    public String accounttype;
    public String accountcategory;
    public boolean controlaccount;
    public String oidnominalledger;
}
