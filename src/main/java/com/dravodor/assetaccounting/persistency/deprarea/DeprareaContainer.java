/*
 * Holds one row with a company id, a code, a balance-sheet flag and two settings kept as strings.
 */
package com.dravodor.assetaccounting.persistency.deprarea;

import com.dravodor.base.persistency.dao.Container;

public class DeprareaContainer extends Container {
    public String oidcompany;
    public String code;
    public boolean belongstobalsheet;
    public String deprfrequency;
    public String completeretirement;
}
