/*
 * A mutable record linking oidreposting and oidopenitem with two BigDecimal amounts; every field
 * starts null and nothing here checks it.
 */
package com.dravodor.accounting.persistency.parepostingoi;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;

public class ParepostingoiContainer extends Container {
    public String oidreposting;
    public String oidopenitem;
    public BigDecimal settlementamount;
    public BigDecimal basesettlementamount;
}
