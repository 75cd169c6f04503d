/*
 * Rate from oidcurrency to oidtargetcurrency for a tabletype, with a validfrom java.util.Date and
 * the rate as BigDecimal.
 */
package com.dravodor.accounting.persistency.conversionrate;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;
import java.util.Date;

public class ConversionrateContainer extends Container {
    public String oidcurrency;
    public String oidtargetcurrency;
    public String tabletype;
    public Date validfrom;
    public BigDecimal rate;
}
