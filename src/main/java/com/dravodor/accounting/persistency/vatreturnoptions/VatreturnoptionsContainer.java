/*
 * A Container of public fields: string references, an automaticposting flag that defaults to
 * false, and a BigDecimal variancelimit kept as an exact decimal.
 */
package com.dravodor.accounting.persistency.vatreturnoptions;

import com.dravodor.base.persistency.dao.Container;

import java.math.BigDecimal;

public class VatreturnoptionsContainer extends Container {
    public String oidcompany;
    public String oidvataccount;
    public String oidaddvataccount;
    public String oidpaymentaccount;
    public boolean automaticposting;
    public BigDecimal variancelimit;
    public String oidcorrlanguage;
}
