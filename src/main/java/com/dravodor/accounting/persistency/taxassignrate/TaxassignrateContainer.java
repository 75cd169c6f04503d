/*
 * A link record pairing oidtaxassignmentno with oidtaxrate; duplicate pairs are not prevented
 * here.
 */
package com.dravodor.accounting.persistency.taxassignrate;

import com.dravodor.base.persistency.dao.Container;

public class TaxassignrateContainer extends Container {
    public String oidtaxassignmentno;
    public String oidtaxrate;
}
