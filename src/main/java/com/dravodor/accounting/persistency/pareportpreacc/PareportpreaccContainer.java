/*
 * A two-field mutable record; both strings start null until a caller assigns them.
 */
package com.dravodor.accounting.persistency.pareportpreacc;

import com.dravodor.base.persistency.dao.Container;

public class PareportpreaccContainer extends Container {
    public String oidpreset;
    public String oidpersonalaccount;
}
