/*
 * Holds code and oidheadaccount as public strings, both null until set.
 */
package com.dravodor.accounting.persistency.persaccasso;

import com.dravodor.base.persistency.dao.Container;

public class PersaccassoContainer extends Container {
    public String code;
    public String oidheadaccount;
}
