/*
 * Pairs oidpreset with oidcompany in public fields; both start null until set.
 */
package com.dravodor.accounting.persistency.pareportprecomp;

import com.dravodor.base.persistency.dao.Container;

public class PareportprecompContainer extends Container {
    public String oidpreset;
    public String oidcompany;
}
