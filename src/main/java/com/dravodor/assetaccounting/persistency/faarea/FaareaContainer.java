/*
 * Holds one fixed asset's values in one depreciation area. It keeps both owning ids, the useful
 * life, several dates and a full-disposal flag, plus the acquisition value, accumulated
 * depreciation and book value as BigDecimal.
 */
package com.dravodor.assetaccounting.persistency.faarea;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;
import java.util.Date;

public class FaareaContainer extends Container {
    public String oidfixedasset;
    public String oiddeprarea;
    public int usefullife;
    public Date processingdate;
    public boolean isfulldisposed;
    public Date retirementdate;
    public BigDecimal acquisitionvalue;
    public BigDecimal accumdepreciation;
    public BigDecimal bookvalue;
    public Date deprenddate;
}
