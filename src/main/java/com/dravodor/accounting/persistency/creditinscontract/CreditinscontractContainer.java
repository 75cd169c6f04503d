/*
 * Container subclass with a contractnumber string and a BigDecimal retention, both null by
 * default.
 */
package com.dravodor.accounting.persistency.creditinscontract;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;

public class CreditinscontractContainer extends Container {
    public String contractnumber;
    public BigDecimal retention;
}
