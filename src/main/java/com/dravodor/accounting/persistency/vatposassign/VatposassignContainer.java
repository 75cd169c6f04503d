/*
 * A record of jurisdiction and validfrom plus the posnet and postax ints, which read 0 when unset.
 */
package com.dravodor.accounting.persistency.vatposassign;

import com.dravodor.base.persistency.dao.Container;
import java.util.Date;

public class VatposassignContainer extends Container {
    public String jurisdiction;
    public Date validfrom;
    public int posnet;
    public int postax;
}
