/*
 * A record of public fields with no behaviour; the string fields start null and nonetbalance
 * starts false until set.
 */
package com.dravodor.accounting.persistency.nlitemcosetting;

import com.dravodor.base.persistency.dao.Container;

public class NlitemcosettingContainer extends Container {
    public String oidcompany;
    public String oidnlitem;
    public String shortname;
    public String oidtaxcode;
    public boolean nonetbalance;
}
