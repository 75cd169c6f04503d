/*
 * Carries one public importcode string, null until a caller sets it.
 */
package com.dravodor.accounting.persistency.taxregister;

import com.dravodor.base.persistency.dao.Container;

public class TaxregisterContainer extends Container {
    public String importcode;
}
